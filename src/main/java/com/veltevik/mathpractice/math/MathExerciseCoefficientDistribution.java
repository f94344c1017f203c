package com.veltevik.mathpractice.math;

import com.veltevik.mathpractice.utils.RandomNumberGenerator;

/**
 * Two ways to make coefficients for an exercise type, either in a fixed order or shuffled, each
 * drawing from the given generator.
 */
public interface MathExerciseCoefficientDistribution {

	/**
	 * Generates non-randomized math exercise coefficients for the concrete MathExercise implementation.
	 *
	 * @return Returns generated MathExerciseCoefficients.
	 */
	public MathExerciseCoefficients generateNonRandomizedMathExerciseCoefficients(RandomNumberGenerator random);

	/**
	 * Generates randomized math exercise coefficients for the concrete MathExercise implementation.
	 *
	 * @return Returns randomized MathExerciseCoefficients.
	 */
	public MathExerciseCoefficients generateRandomizedMathExerciseCoefficients(RandomNumberGenerator random);

}
