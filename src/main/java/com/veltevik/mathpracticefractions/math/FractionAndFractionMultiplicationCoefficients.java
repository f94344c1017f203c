/*
 * Holds two fraction factors in a coin-tossed order and computes their product reduced through
 * Fraction.simplify. The constructor fixes the factors, and calculateBaseAnswer must run before
 * fractionProduct is read, since it stays null until then. If simplifying fails, both factors and
 * the raw product are logged before an IllegalArgumentException is thrown again.
 */
package com.veltevik.mathpracticefractions.math;

import com.veltevik.mathpractice.math.MathExerciseCoefficients;
import com.veltevik.mathpractice.math.fractions.Fraction;
import com.veltevik.mathpractice.utils.MiscMethods;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

public class FractionAndFractionMultiplicationCoefficients implements MathExerciseCoefficients {

    public Fraction fractionProduct;

    public Fraction fractionFactor1;
    public Fraction fractionFactor2;

    public FractionAndFractionMultiplicationCoefficients(RandomNumberGenerator random, int n1, int d1,
                                                         int n2, int d2) {
        // On heads the pairs keep their given order; on tails (2,3,1,4) is shown as 1/4 × 2/3
        // instead of 2/3 × 1/4.
        if (random.coinTossResultIsHead()) {
            fractionFactor1 = new Fraction(n1, d1);
            fractionFactor2 = new Fraction(n2, d2);
        } else {
            fractionFactor1 = new Fraction(n2, d2);
            fractionFactor2 = new Fraction(n1, d1);
        }
    }

    @Override
    public void calculateBaseAnswer() {

        // Numerators and denominators are multiplied without cancelling first, so 2/3 × 3/4 gives
        // 6/12 before simplify reduces it to 1/2.
        int numerator = fractionFactor1.numerator * fractionFactor2.numerator;
        int denominator = fractionFactor1.denominator * fractionFactor2.denominator;
        fractionProduct = new Fraction(numerator, denominator);
        try {
            fractionProduct.simplify();
        } catch (IllegalArgumentException e) {
            // The log keeps the inputs that made simplify throw, because the exception thrown
            // below carries neither message nor cause.
            MiscMethods.log("n1 = " + fractionFactor1.numerator + "\n d1 = " + fractionFactor1.denominator
                    + "\nn2 = " + fractionFactor2.numerator + "\n d2 = " + fractionFactor2.denominator
            + " \n   " + numerator + "  ==========  " + denominator);
            e.printStackTrace();
            throw new IllegalArgumentException();
        }
    }

}
