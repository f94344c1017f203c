/*
 * Multiplication exercise of a fraction by an integer, with values drawn from a packed table in
 * FractionAndIntegerMultiplicationDistribution. setBaseCoefficients copies the fraction, the
 * multiplier and the precomputed product, and picks which side the integer is written on. The
 * fields are package-visible so FractionAndIntegerDivision can reuse them. fractionProduct is
 * copied as-is, so it is null unless calculateBaseAnswer ran on those coefficients first.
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
 * Math exercise class for a fraction and integer multiplication.
 */
public class FractionAndIntegerMultiplication implements MathExercise {

    /** The distribution to use when generating values. */
    private FractionAndIntegerMultiplicationDistribution distribution;

    /** The generated fraction. */
    Fraction originalFraction;
    /** The fraction product. */
    Fraction fractionProduct;
    /** Whether the multiplier is written to the left of the fraction. */
    boolean isMultiplierOnLeft;
    /** The multiplier integer. */
    int multiplier;

    FractionAndIntegerMultiplication(FractionAndIntegerMultiplicationDistribution distribution) {
        this.distribution = distribution;
    }

    @Override
    public MathExerciseCoefficients generateBaseExerciseCoefficients(RandomNumberGenerator random) {
        // Uses the non-randomized path because the randomized one of that enum returns null.
        return distribution.generateNonRandomizedMathExerciseCoefficients(random);
    }

    @Override
    public void setBaseCoefficients(RandomNumberGenerator random, MathExerciseCoefficients baseExerciseCoefficients) {
        // Any other coefficients type fails this cast with a ClassCastException.
        FractionAndIntegerMultiplicationCoefficients coefficients
                = (FractionAndIntegerMultiplicationCoefficients) baseExerciseCoefficients;

        originalFraction = new Fraction(coefficients.numerator, coefficients.denominator);
        multiplier = coefficients.multiplier;

        // The coin toss only changes the written order, never the product.
        isMultiplierOnLeft = random.coinTossResultIsHead();

        fractionProduct = coefficients.fractionProduct;
    }

    @Override
    public MathExerciseDisplay getMathExerciseDisplay() {
        return MathExerciseDisplay.JQMATH_SHORT;
    }

    @Override
    public String getQuestionString() {
        // With fraction 2/5 and multiplier 3, this yields either 3 × 2/5 or 2/5 × 3.
        return isMultiplierOnLeft ? multiplier + " \u00d7 " + originalFraction.toJQMathStringNotSimplified()
                : originalFraction.toJQMathStringNotSimplified() + " \u00d7 " + multiplier;
    }

    @Override
    public AnswerMaker getAnswerMaker() {
        return AnswerMaker.createForFraction(fractionProduct, true);
    }

    @Override
    public ReviewableConversionToJQMath getReviewableConversionToJQMath() {
        return null;
    }

    @Override
    public Bundle getSolutionBundle() {
        return null;
    }

}
