package com.veltevik.mathpractice.math;

import android.os.Bundle;

import com.veltevik.mathpractice.display.MathExerciseDisplay;
import com.veltevik.mathpractice.display.ReviewableConversionToJQMath;
import com.veltevik.mathpractice.incorrectanswers.answermakers.AnswerMaker;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

/**
 * One generated exercise: base coefficients plus what is built from them for asking, answering,
 * showing and reviewing.
 */
public interface MathExercise {

	/**
	 * Sets base coefficients from which all other info is generated.
	 *
	 * @param coefficients Coefficients to set.
	 */
	public void setBaseCoefficients(RandomNumberGenerator random, MathExerciseCoefficients coefficients);

	/**
	 * Use this method to get base coefficients that all other information (eg. question text) is generated from
	 * for the concrete MathExercise implementation.
	 */
	public MathExerciseCoefficients generateBaseExerciseCoefficients(RandomNumberGenerator random);

	/**
	 * @return Returns answer maker.
	 */
	public AnswerMaker getAnswerMaker();

	/**
	 * @return Returns solution bundle.
	 */
	public Bundle getSolutionBundle();

	/**
	 * @return Returns display for math exercise.
	 */
	public MathExerciseDisplay getMathExerciseDisplay();

	/**
	 * @return Returns reviewable conversion to JQMath for math exercise.
	 */
	public ReviewableConversionToJQMath getReviewableConversionToJQMath();

	/**
	 * @return Returns question string.
	 */
	String getQuestionString();

}
