package com.veltevik.mathpractice.math.fractions;

import com.veltevik.mathpractice.math.MathExerciseCoefficients;

/**
 * This class defines a data structure for holding the coefficients that are to be used in constructing
 * an exercise that asks for reducing a fraction with numerator, denominator and multiplier value
 * defined by the three member field variables
 */
public class FractionSimplificationCoefficients implements MathExerciseCoefficients {

	public int simplifiedNumerator;
	public int simplifiedDenominator;
	public int multiplier;
	
	public static FractionSimplificationCoefficients createFromFields(
			int simplifiedNumerator, int simplifiedDenominator, int multiplier) {
		return new FractionSimplificationCoefficients(simplifiedNumerator, simplifiedDenominator, multiplier);
	}
	
	public static FractionSimplificationCoefficients createFromCombinedNumber(int coeffs) {
		return new FractionSimplificationCoefficients(coeffs);
	}
	

	/**
	 * These values are stored without any check that they are in range.
	 */
	private FractionSimplificationCoefficients(int simplifiedNumerator, int simplifiedDenominator, int multiplier) {
		this.simplifiedNumerator = simplifiedNumerator;
		this.simplifiedDenominator = simplifiedDenominator;
		this.multiplier = multiplier;
	}
	
	/**
	 * Decompose the given int into a simplified numerator, a 2-digit simplified denominator
	 * and a 2-digit multiplier
	 * @param coeffs the combined number
	 */
	private FractionSimplificationCoefficients(int coeffs) {
		// Example: 30704 decodes to simplified numerator 3, simplified denominator 7 and
		// multiplier 4.
		simplifiedNumerator = coeffs / 10000;
		// Denominator and multiplier each take exactly two digits, so each must be below 100 for
		// the decoding to work.
		simplifiedDenominator = (coeffs / 100) % 100;
		multiplier = coeffs % 100;
	}
	
	/**
	 * There is no base answer to compute: the simplified fraction held by these fields is already
	 * the answer.
	 */
	@Override
	public void calculateBaseAnswer() {
		// No need to do anything
	}

}
