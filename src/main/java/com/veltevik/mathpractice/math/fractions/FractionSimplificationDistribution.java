/*
 * Defines the levels for fraction simplification exercises, where each constant produces a
 * FractionSimplificationCoefficients. FS1 overrides generation and returns 1 over a denominator,
 * with that denominator and a multiplier each drawn from 2 to 9. FS2 to FS5 use the shared method,
 * which picks one packed number from the constant's array and decodes it.
 * generateRandomizedMathExerciseCoefficients returns null for every constant.
 */
package com.veltevik.mathpractice.math.fractions;

import com.veltevik.mathpractice.math.MathExerciseCoefficientDistribution;
import com.veltevik.mathpractice.math.MathExerciseCoefficients;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

/**
 * This enum defines coefficient ranges used in the distribution of coefficients in 
 * generating fraction simplification exercises
 *
 */
public enum FractionSimplificationDistribution implements MathExerciseCoefficientDistribution {

	/**
	 * FS1 passes a null array, so it must override the shared method, which indexes coefficients.
	 */
	FS1(null) {
		@Override
		public MathExerciseCoefficients generateNonRandomizedMathExerciseCoefficients(
				RandomNumberGenerator random) {
			// The numerator will always be set to 1
			int denom = random.generateRandomIntegerBetween(2, 9);
			int mult = random.generateRandomIntegerBetween(2, 9);
			return FractionSimplificationCoefficients.createFromFields(1, denom, mult);
		}
	},
	
	/**
	 * Each entry packs the numerator, then a two-digit denominator, then a two-digit multiplier.
	 * For example, 20302 decodes as numerator 20302 / 10000 = 2, denominator 203 % 100 = 3 and
	 * multiplier 2.
	 */
	FS2(new int[] { 20302, 20303, 20304, 20305, 20306, 20307, 20502, 20503, 20504, 20505,
			20702, 20703, 20902, 30402, 30403, 30404, 30405, 30502, 30503, 30504,
			30505, 30702, 30703, 30802, 40502, 40503, 40504, 40702, 40703, 40902,
			50602, 50603, 50702, 50802, 50902, 60702, 70802, 70902, 80902 }) {
		
	},
	
	FS3(new int[] { 20308, 20309, 20506, 20507, 20508, 20704, 20705, 20706, 20903, 20904, 20905,
			30406, 30407, 30408, 30506, 30507, 30508, 30704, 30705, 30803, 30804, 30805,
			40505, 40506, 40507, 40704, 40705, 40903, 40904, 40905, 50604, 50605,
			50606, 50703, 50704, 50705, 50803, 50804, 50805, 50903, 50905,
			60703, 60704, 70803, 70903, 80903 }) {
		
	},
	
	FS4(new int[] { 20509, 20707, 20708, 20906, 20907, 30409, 30509, 30706, 30707, 30806,
			40508, 40706, 40707, 40906, 50607, 50706, 50707, 50806, 50904, 50906,
			60705, 60706, 70804, 70805, 70904, 70905, 80904, 80905 }) {
		
	},
	
	FS5(new int[] { 20709, 20908, 20909, 30708, 30709, 30807, 30808, 30809, 40509, 40708, 40709,
			40907, 40909, 50608, 50609, 50708, 50807, 50808, 50907, 50908,
			50909, 60707, 70806, 70807, 70808, 70906, 70907, 70909, 80906, 80908, 80909,
			40908, 50709, 50809, 60708, 60709, 70809, 70908, 80907 }) {
		
	};
	
	/**
	 * The field is null only for FS1 and holds packed numbers for the other constants.
	 */
	int[] coefficients;
	
    private FractionSimplificationDistribution(int[] coefficients) {
    	this.coefficients = coefficients;
    }
	
	/**
	 * Doesn't apply (No randomization should be done in assigning the coefficients of
	 * a fraction simplification exercise)
	 */
	@Override
	public MathExerciseCoefficients generateRandomizedMathExerciseCoefficients(
			RandomNumberGenerator random) {
		// Do nothing
		return null;
	}

	@Override
	public MathExerciseCoefficients generateNonRandomizedMathExerciseCoefficients(
			RandomNumberGenerator random) {
		// The index range runs from 0 to length - 1, so every packed entry of the level can be
		// chosen.
		int index = random.generateRandomIntegerBetween(0, coefficients.length - 1);
		return FractionSimplificationCoefficients.createFromCombinedNumber(coefficients[index]);
	}


}
