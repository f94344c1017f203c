/*
 * Holds one numerator and denominator pair for a conversion exercise. Instances come only from the
 * static factory, because the constructor is private, and the exercise reads the package-visible
 * fields directly.
 */
package com.veltevik.mathpracticefractions.math;

import com.veltevik.mathpractice.math.MathExerciseCoefficients;

public class FractionConversionToPercentsOrDecimalsCoefficients implements MathExerciseCoefficients {

    int numerator;
    int denominator;

    public static FractionConversionToPercentsOrDecimalsCoefficients getCoefficients(int numerator, int denominator) {
        return new FractionConversionToPercentsOrDecimalsCoefficients(numerator, denominator);
    }

    private FractionConversionToPercentsOrDecimalsCoefficients(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override
    public void calculateBaseAnswer() {
        // Unused for fraction conversions.
    }
}
