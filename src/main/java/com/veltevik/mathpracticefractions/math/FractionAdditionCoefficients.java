/*
 * Holds two addends in random order and their sum, which stays null until calculateBaseAnswer
 * computes it.
 */
package com.veltevik.mathpracticefractions.math;

import com.veltevik.mathpractice.math.MathExerciseCoefficients;
import com.veltevik.mathpractice.math.fractions.Fraction;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

/**
 * Coefficients of a {@link com.veltevik.mathpracticefractions.math.FractionAddition}.
 */
public class FractionAdditionCoefficients implements MathExerciseCoefficients {
    public Fraction fractionSum;
    public Fraction fractionAddend1;
    public Fraction fractionAddend2;

    public FractionAdditionCoefficients(
            RandomNumberGenerator randomNumberGenerator,
            int leftNum, int leftDen,
            int rightNum, int rightDen) {
        // A coin toss decides which fraction comes first, so one table entry such as 1020106 can
        // show as 1/2 + 1/6 or as 1/6 + 1/2.
        if (randomNumberGenerator.coinTossResultIsHead()) {
            this.fractionAddend1 = new Fraction(leftNum, leftDen);
            this.fractionAddend2 = new Fraction(rightNum, rightDen);
        } else {
            this.fractionAddend1 = new Fraction(rightNum, rightDen);
            this.fractionAddend2 = new Fraction(leftNum, leftDen);
        }
    }

    /**
     * Adds by cross-multiplying over the product of the denominators, not their least common
     * multiple: 1/2 + 1/6 gives (1·6 + 1·2)/(2·6), so Fraction receives 8 and 12.
     */
    public void calculateBaseAnswer() {
        int numerator = fractionAddend1.numerator * fractionAddend2.denominator
                + fractionAddend2.numerator * fractionAddend1.denominator;
        int denominator = fractionAddend1.denominator * fractionAddend2.denominator;
        this.fractionSum = new Fraction(numerator, denominator);
    }
}
