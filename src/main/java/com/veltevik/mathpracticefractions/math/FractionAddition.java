/*
 * Models one exercise that asks for the sum of two fractions. generateBaseExerciseCoefficients
 * draws a random pair from the table selected by choice. setBaseCoefficients then copies the two
 * addends and the sum out of those coefficients. getQuestionString and getAnswerMaker read the
 * copied fields, so setBaseCoefficients must run before them or they meet null fields. The sum is
 * taken as found on the coefficients, which their calculateBaseAnswer fills in.
 */
package com.veltevik.mathpracticefractions.math;

import android.os.Bundle;

import com.veltevik.mathpractice.display.MathExerciseDisplay;
import com.veltevik.mathpractice.display.ReviewableConversionToJQMath;
import com.veltevik.mathpractice.incorrectanswers.answermakers.AnswerMaker;
import com.veltevik.mathpractice.math.MathExercise;
import com.veltevik.mathpractice.math.MathExerciseCoefficients;
import com.veltevik.mathpractice.math.fractions.Fraction;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

/**
 * Math exercise. Represents addition of two fractions.
 * <p/>
 * The distribution the exercises are taken from is selected by the choice parameter.
 */
public class FractionAddition implements MathExercise {

    static final int MAX_BUCKET = 4;

    Fraction fractionAddend1;
    Fraction fractionAddend2;
    Fraction fractionSum;

    /**
     * Selects the addition table; FractionAdditionDistribution accepts 1 to 7, and any other value
     * throws when coefficients are generated, not when this object is built.
     */
    private int choice;

    FractionAddition(int choice) {
        this.choice = choice;
    }

    public MathExerciseCoefficients generateBaseExerciseCoefficients(
            RandomNumberGenerator randomNumberGenerator) {
        return FractionAdditionDistribution.generateFractionAdditionCoefficients(
                randomNumberGenerator, this.choice);
    }

    public void setBaseCoefficients(
            RandomNumberGenerator randomNumberGenerator,
            MathExerciseCoefficients baseExerciseCoefficients) {
        // The cast assumes the coefficients came from generateBaseExerciseCoefficients; any other
        // MathExerciseCoefficients throws ClassCastException.
        FractionAdditionCoefficients fractionAdditionCoefficients =
                (FractionAdditionCoefficients) baseExerciseCoefficients;
        this.fractionAddend1 = fractionAdditionCoefficients.fractionAddend1;
        this.fractionAddend2 = fractionAdditionCoefficients.fractionAddend2;
        this.fractionSum = fractionAdditionCoefficients.fractionSum;
    }

    public MathExerciseDisplay getMathExerciseDisplay() {
        return MathExerciseDisplay.JQMATH_SHORT;
    }

    public String getQuestionString() {
        // Builds a JQMath expression of the form "first + second" from the addends in their stored
        // order.
        return this.fractionAddend1.toJQMathStringNotSimplified()
                + " + " + this.fractionAddend2.toJQMathStringNotSimplified();
    }

    public AnswerMaker getAnswerMaker() {
        return AnswerMaker.createForFraction(
                fractionSum, true);
    }

    public Bundle getSolutionBundle() {
        return null;
    }

    public ReviewableConversionToJQMath getReviewableConversionToJQMath() {
        return null;
    }
}
