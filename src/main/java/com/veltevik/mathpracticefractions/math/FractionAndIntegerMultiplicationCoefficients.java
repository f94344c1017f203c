/*
 * Stores a numerator, denominator and multiplier; calculateBaseAnswer multiplies only the
 * numerator by the multiplier and simplifies, so 3/4 with multiplier 2 gives 6/4, reduced to 3/2.
 */
package com.veltevik.mathpracticefractions.math;

import com.veltevik.mathpractice.math.MathExerciseCoefficients;
import com.veltevik.mathpractice.math.fractions.Fraction;

public class FractionAndIntegerMultiplicationCoefficients implements MathExerciseCoefficients {

    Fraction fractionProduct;

    int multiplier;

    int denominator;
    int numerator;

    FractionAndIntegerMultiplicationCoefficients(int n, int d, int c) {
        numerator = n;
        denominator = d;
        multiplier = c;
    }

    @Override
    public void calculateBaseAnswer() {
        fractionProduct = new Fraction(numerator * multiplier, denominator);
        fractionProduct.simplify();
    }

}
