/*
 * Builds an exercise that converts between an improper fraction and a mixed number. The
 * constructor only stores a bucket from 1 to MAX_BUCKET. setBaseCoefficients then draws a
 * numerator for that bucket, a denominator that does not divide it, and a coin toss that fixes the
 * direction of conversion. getQuestionString and getAnswerMaker read those drawn fields, so
 * setBaseCoefficients must run before either of them.
 */
package com.veltevik.mathpracticefractions.math;

import android.os.Bundle;

import com.veltevik.mathpractice.display.MathExerciseDisplay;
import com.veltevik.mathpractice.display.ReviewableConversionToJQMath;
import com.veltevik.mathpractice.incorrectanswers.answermakers.AnswerMaker;
import com.veltevik.mathpractice.math.MathExercise;
import com.veltevik.mathpractice.math.MathExerciseCoefficients;
import com.veltevik.mathpractice.math.fractions.Fraction;
import com.veltevik.mathpractice.utils.HTMLHelper;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;
import com.veltevik.mathpracticefractions.PlayActivity;

public class ImproperFractionConversion implements MathExercise {
	/**
	 * FractionsCategory.CONVERSION_IMPROPER uses this as its bucket count, so it must equal the
	 * number of cases in setBaseCoefficients.
	 */
	static final int MAX_BUCKET = 4;
	private int numerator;
	private int denominator;
	private boolean isConversionFromImproperFractionToNumber;
	private int choice;

	ImproperFractionConversion(int choice) {
		this.choice = choice;
	}

	@Override
	public MathExerciseCoefficients generateBaseExerciseCoefficients(RandomNumberGenerator rng) {
		return null;
	}

	@Override
	public void setBaseCoefficients(RandomNumberGenerator rng, MathExerciseCoefficients baseCoefficients) {
		// Each bucket uses a larger numerator range. The smallest numerator is 3, so
		// generateDenominator always has at least the range 2 to numerator - 1 to draw from.
		switch (choice) {
			case 1:
				numerator = rng.generateRandomIntegerBetween(3, 10);
				break;
			case 2:
				numerator = rng.generateRandomIntegerBetween(11, 20);
				break;
			case 3:
				numerator = rng.generateRandomIntegerBetween(21, 30);
				break;
			case 4:
				numerator = rng.generateRandomIntegerBetween(31, 100);
				break;
			default:
				throw new IllegalArgumentException("Unexpected " + choice);
		}
		generateDenominator(rng);
		isConversionFromImproperFractionToNumber = rng.coinTossResultIsHead();
	}

	/**
	 * Redraws until the denominator leaves a remainder, so the mixed number always has a
	 * fractional part. For numerator 10, 2 and 5 are rejected and 3 gives 3 1/3. The loop can
	 * always finish, because for any numerator of 3 or more, numerator - 1 leaves remainder 1.
	 */
	private void generateDenominator(RandomNumberGenerator rng) {
		do {
			denominator = rng.generateRandomIntegerBetween(2, numerator - 1);
		} while (numerator % denominator == 0);
	}

	@Override
	public MathExerciseDisplay getMathExerciseDisplay() {
		return MathExerciseDisplay.WIDE_JQMATH_QUESTION_REGULAR_ANSWER;
	}

	@Override
	public String getQuestionString() {
		// On heads the unsimplified fraction is shown and a mixed number is asked for. On tails
		// the mixed form is shown and an improper fraction is asked for. The same flag goes to
		// AnswerMaker so the expected answer matches.
		return isConversionFromImproperFractionToNumber ?
				HTMLHelper.wrapWithSmallTagsForWebView(PlayActivity.CONVERT_TO_MIXED_NUMBER + ":") + HTMLHelper.doubleLineBreak() + new Fraction(numerator, denominator).toJQMathStringNotSimplified() :
				HTMLHelper.wrapWithSmallTagsForWebView(PlayActivity.CONVERT_TO_IMPROPER_FRACTION + ":") + HTMLHelper.doubleLineBreak() + new Fraction(numerator, denominator).toJQMathFractionStringSimplifiedWithWholePart();
	}

	@Override
	public AnswerMaker getAnswerMaker() {
		return AnswerMaker.createForFraction(new Fraction(numerator, denominator), isConversionFromImproperFractionToNumber);
	}

	@Override
	public ReviewableConversionToJQMath getReviewableConversionToJQMath() {
		return null;
	}

	@Override
	public Bundle getSolutionBundle() {
		return null;
	}
}
