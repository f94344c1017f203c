package com.veltevik.mathpractice.math.multiplication;

import com.veltevik.mathpractice.math.MathExerciseCoefficients;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

/**
 * A class with coefficients to be used in multiplication exercises and checking the correctness of the user's answers.
 */
public class MultiplicationCoefficients implements MathExerciseCoefficients {

    /**
     * The first factor in the multiplication exercise.
     */
    public int factor1;

    /**
     * The second factor in the multiplication exercise.
     */
    public int factor2;

    /**
     * The correct answer in the multiplication exercise.
     */
    public int product;

    /**
     * Coefficients' special option (if there is none, then its value is
     * {@code MultiplicationCoefficientsOption.NO_SPECIAL_NUMBER}.)
     */
    public MultiplicationCoefficientsOption option;


    private MultiplicationCoefficients(final RandomNumberGenerator rng,
                                         final int number1, final int number2) {
        // The coin toss randomizes which number is shown first, so the same pair can appear as 7 ×
        // 12 or 12 × 7.
        if (rng.coinTossResultIsHead()) {
            factor1 = number1;
            factor2 = number2;
        } else {
            factor1 = number2;
            factor2 = number1;
        }
        // The option defaults to NO_SPECIAL_NUMBER rather than null, so callers can compare
        // against it without a null check.
        option = MultiplicationCoefficientsOption.NO_SPECIAL_NUMBER;
    }


    /**
     * This keeps the given order, for exercises where the position of a special number matters to
     * how it is displayed.
     */
    private MultiplicationCoefficients(final int number1, final int number2) {
        factor1 = number1;
        factor2 = number2;
        option = MultiplicationCoefficientsOption.NO_SPECIAL_NUMBER;
    }


    private MultiplicationCoefficients(final MultiplicationCoefficientsOption coeffOption,
                                         final int number1, final int number2) {
        factor1 = number1;
        factor2 = number2;
        option = coeffOption;
    }


    /**
     * This is the same as the randomized constructor above, except that it carries a special
     * option instead of NO_SPECIAL_NUMBER.
     */
    private MultiplicationCoefficients(final RandomNumberGenerator rng, final MultiplicationCoefficientsOption coeffOption,
                                         final int number1, final int number2) {
        if (rng.coinTossResultIsHead()) {
            factor1 = number1;
            factor2 = number2;
        } else {
            factor1 = number2;
            factor2 = number1;
        }
        option = coeffOption;
    }


    /**
     * Returns a new {@code MultiplicationCoefficients} instance without a special option. The numbers
     * for multiplication are randomly assigned to the instance variables {@code factor1} and {@code factor2}.
     *
     * @param number1, number2 the two numbers involved in the multiplication exercise
     * @return a new {@code MultiplicationCoefficients} instance, randomized
     */
    public static MultiplicationCoefficients createRandomizedWithoutSpecialOption(final RandomNumberGenerator rng,
                                                                                   final int number1, final int number2) {
        return new MultiplicationCoefficients(rng, number1, number2);
    }


    /**
     * Returns a new {@code MultiplicationCoefficients} instance with the given special option. The numbers for multiplication
     * are randomly assigned to the instance variables {@code factor1} and {@code factor2}.
     *
     * @param number1, number2 the two numbers involved in the multiplication exercise
     */
    public static MultiplicationCoefficients createRandomizedWithSpecialOption(final RandomNumberGenerator rng,
                                                                                 final MultiplicationCoefficientsOption coeffOption,
                                                                                 final int number1, final int number2) {
        return new MultiplicationCoefficients(rng, coeffOption, number1, number2);
    }


    /**
     * Returns a new {@code MultiplicationCoefficients} instance with the numbers assigned in the given order.
     *
     * @param number1, number2 the two numbers involved in the multiplication exercise
     * @return a new {@code MultiplicationCoefficients} instance
     */
    public static MultiplicationCoefficients createNonRandomized(final int number1, final int number2) {
        return new MultiplicationCoefficients(number1, number2);
    }


    /**
     * Returns a new {@code MultiplicationCoefficients} instance with the given special option and the numbers
     * assigned in the given order.
     *
     * @param number1, number2 the two numbers involved in the multiplication exercise
     * @return a new {@code MultiplicationCoefficients} instance
     */
    public static MultiplicationCoefficients createNonRandomized(final MultiplicationCoefficientsOption coeffOption,
                                                                                 final int number1, final int number2) {
        return new MultiplicationCoefficients(coeffOption, number1, number2);
    }


    /**
     * Calculates the correct answer in the multiplication exercise.
     */
    @Override
    public void calculateBaseAnswer() {
        // The product is not filled in by any factory, so this method must be called before
        // product is read, and it stays 0 until then. The int multiplication wraps silently on
        // overflow.
        product = factor1 * factor2;
    }

}
