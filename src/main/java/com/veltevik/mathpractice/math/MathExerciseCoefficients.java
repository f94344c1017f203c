package com.veltevik.mathpractice.math;

public interface MathExerciseCoefficients {

	/**
	 * Calculates the base answer from which all other possible answers are derived.
	 */
	public void calculateBaseAnswer();

}
