/*
 * Models an exercise that asks for the product of two fractions. The distribution given at
 * construction produces the coefficients, and setBaseCoefficients copies both factors and the
 * product out of them. The question and answer methods read those copies, so they need
 * setBaseCoefficients to run first. The three fraction fields are package-visible, and
 * FractionAndFractionDivision reads them directly to build its reversed question.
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
 * Math exercise. Represents multiplication of two fractions.
 */
public class FractionAndFractionMultiplication implements MathExercise {

    Fraction factor1;
    Fraction factor2;
    Fraction fractionProduct;
    /**
     * Fixed for the life of the instance; every call to generateBaseExerciseCoefficients draws
     * from it.
     */
    private FractionAndFractionMultiplicationDistribution distribution;

    FractionAndFractionMultiplication(
            FractionAndFractionMultiplicationDistribution distribution) {
        this.distribution = distribution;
    }

    public MathExerciseCoefficients generateBaseExerciseCoefficients(
            RandomNumberGenerator randomNumberGenerator) {
        return distribution.generateRandomizedMathExerciseCoefficients(randomNumberGenerator);
    }

    public void setBaseCoefficients(
            RandomNumberGenerator randomNumberGenerator,
            MathExerciseCoefficients baseExerciseCoefficients) {
        // The cast requires FractionAndFractionMultiplicationCoefficients; coefficients from
        // another exercise type throw ClassCastException.
        FractionAndFractionMultiplicationCoefficients fractionAndFractionMultiplicationCoefficients =
                (FractionAndFractionMultiplicationCoefficients) baseExerciseCoefficients;
        this.factor1 = fractionAndFractionMultiplicationCoefficients.fractionFactor1;
        this.factor2 = fractionAndFractionMultiplicationCoefficients.fractionFactor2;
        this.fractionProduct = fractionAndFractionMultiplicationCoefficients.fractionProduct;
    }

    public MathExerciseDisplay getMathExerciseDisplay() {
        return MathExerciseDisplay.JQMATH_SHORT;
    }

    public String getQuestionString() {
        return this.factor1.toJQMathStringNotSimplified()
                + " × "
                + this.factor2.toJQMathStringNotSimplified();
    }

    public AnswerMaker getAnswerMaker() {
        // The answer is the product exactly as stored on the coefficients; this class does no
        // arithmetic of its own.
        return AnswerMaker.createForFraction(
                this.fractionProduct, true);
    }

    public Bundle getSolutionBundle() {
        return null;
    }

    public ReviewableConversionToJQMath getReviewableConversionToJQMath() {
        return null;
    }
}
