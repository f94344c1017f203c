package com.veltevik.mathpractice.math.multiplication;

import com.veltevik.mathpractice.utils.RandomNumberGenerator;

/**
 * An enumeration that specifies which two of the three operands (two factors and the product) will be negated
 * in a multiplication exercise.
 */
public enum MultiplicationNegationMode {

    /**
     * Exactly two operands are negated, so the product's sign stays consistent with the factors'
     * signs.
     */
    FACTOR_1_AND_FACTOR_2_NEGATED(true, true, false),
    FACTOR_1_AND_PRODUCT_NEGATED(true, false, true),
    FACTOR_2_AND_PRODUCT_NEGATED(false, true, true);


    /**
     * Used to calculate the exercise's difficulty.
     */
    static final int DIFFICULTY_MODIFIER = 1;


    /**
     * These flags are public and mutable, and they are shared across all uses of the enum
     * constant.
     */
    public boolean isNegatedFactor1;
    public boolean isNegatedFactor2;
    public boolean isNegatedProduct;


    MultiplicationNegationMode(final boolean negatedFactor1, final boolean negatedFactor2,
                               final boolean negatedProduct) {
        isNegatedFactor1 = negatedFactor1;
        isNegatedFactor2 = negatedFactor2;
        isNegatedProduct = negatedProduct;
    }


    /**
     * Returns one of the three modes chosen randomly.
     *
     * @return a randomly selected multiplication negation mode
     */
    public static MultiplicationNegationMode getRandom(final RandomNumberGenerator rng) {
        // The bounds are taken as 1 and 3 inclusive, because the ternary maps 1 and 2 explicitly
        // and sends every other value to the third mode.
        final int choice = rng.generateRandomIntegerBetween(1, 3);
        return (choice == 1) ?
                FACTOR_1_AND_FACTOR_2_NEGATED :
                choice == 2 ?
                        FACTOR_1_AND_PRODUCT_NEGATED :
                        FACTOR_2_AND_PRODUCT_NEGATED;
    }
}
