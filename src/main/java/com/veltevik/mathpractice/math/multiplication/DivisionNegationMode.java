package com.veltevik.mathpractice.math.multiplication;

import com.veltevik.mathpractice.utils.RandomNumberGenerator;

/**
 * An enumeration that specifies which two of the three operands (numerator, denominator and quotient)
 * will be negated in a division exercise.
 */
public enum DivisionNegationMode {

    /**
     * Exactly two of the three operands are negated in every mode, so the sign rule still holds: a
     * negative divided by a negative is positive, and a negative divided by a positive is
     * negative.
     */
    NUMERATOR_AND_DENOMINATOR_NEGATED(true, true, false),
    NUMERATOR_AND_QUOTIENT_NEGATED(true, false, true),
    DENOMINATOR_AND_QUOTIENT_NEGATED(false, true, true);


    /**
     * Used to calculate the exercise's difficulty.
     */
    static final int DIFFICULTY_MODIFIER = 1;


    /**
     * These flags are public and non-final, so any change made to them at runtime is seen by every
     * user of that enum constant.
     */
    public boolean isNegatedNumerator;
    public boolean isNegatedDenominator;
    public boolean isNegatedQuotient;


    DivisionNegationMode(final boolean negatedNumerator, final boolean negatedDenominator,
                         final boolean negatedQuotient) {
        isNegatedNumerator = negatedNumerator;
        isNegatedDenominator = negatedDenominator;
        isNegatedQuotient = negatedQuotient;
    }


    /**
     * Returns one of the three modes chosen randomly.
     *
     * @return a randomly selected division negation mode
     */
    public static DivisionNegationMode getRandom(final RandomNumberGenerator rng) {
        // The bounds are taken as 1 and 3 inclusive, because the ternary below maps 1 and 2
        // explicitly and sends every other value to the third mode.
        final int choice = rng.generateRandomIntegerBetween(1, 3);
        return (choice == 1) ?
                NUMERATOR_AND_DENOMINATOR_NEGATED :
                choice == 2 ?
                        NUMERATOR_AND_QUOTIENT_NEGATED :
                        DENOMINATOR_AND_QUOTIENT_NEGATED;
    }
}
