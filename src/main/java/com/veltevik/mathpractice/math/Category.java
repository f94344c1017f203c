package com.veltevik.mathpractice.math;

import android.content.Context;

import com.veltevik.mathpractice.utils.RandomNumberGenerator;

/**
 * Implement this interface for each math category.
 */
public interface Category {
	/**
	 * Each category supplies its metadata, its exercise generator, its display sizing and its
	 * stored record time.
	 */
	boolean isRelativelyShort();

	int getCategoryID();

	int getIcon();

	String getCategoryName(Context context);

	String getCategoryDescription(Context context);

	/**
	 * This method is supposed to return a MathExercise of the specific category.
	 *
	 * @param powerOfDifficulty defines how difficult operands will be. <br>
	 * @param random            random number generator to use for various things
	 * @return new exercise
	 */
	MathExercise generateMathExercise(int powerOfDifficulty, RandomNumberGenerator random);

	/**
	 * @return initial number of web views for the question text
	 */
	int getInitialQuestionWebViewCount();

	/**
	 * @return initial number of web views for the answers
	 */
	int getInitialAnswerWebViewCount();

	/**
	 * @return required number of correct answers for this category
	 */
	public int getRequiredCorrectAnswerCount();

	/**
	 * @return number of buckets
	 */
	public int getBucketCount();

	/**
	 * Gets old record time for this category.
	 */
	public long getOldRecordForCategory(Context context);

	/**
	 * Puts a new record time for this category.
	 */
	public void putNewRecordForCategory(Context context, long time);

}
