/*
 * Turns a multiplication exercise around into a division one. Generation and coefficient setup are
 * forwarded to the wrapped FractionAndFractionMultiplication, and the question reads that object's
 * package-visible fields directly. If factors a and b have product p, the question shows p ÷ a and
 * the expected answer is b. With factors 2/3 and 3/4 and a product of 6/12, it asks 6/12 ÷ 2/3 and
 * expects 3/4. setBaseCoefficients must run before getQuestionString or getAnswerMaker, since
 * those fields start out null.
 */
package com.veltevik.mathpracticefractions.math;

import android.os.Bundle;

import com.veltevik.mathpractice.display.JQMath;
import com.veltevik.mathpractice.display.MathExerciseDisplay;
import com.veltevik.mathpractice.display.ReviewableConversionToJQMath;
import com.veltevik.mathpractice.incorrectanswers.answermakers.AnswerMaker;
import com.veltevik.mathpractice.math.MathExercise;
import com.veltevik.mathpractice.math.MathExerciseCoefficients;
import com.veltevik.mathpractice.math.fractions.Fraction;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

/**
 * Represents a division of a fraction by fraction.
 *
 * Built on a multiplication exercise: the dividend is its product, the divisor its first
 * factor, and the answer its second factor.
 */
public class FractionAndFractionDivision implements MathExercise {

    private FractionAndFractionMultiplication fractionAndFractionMultiplication;

    FractionAndFractionDivision(
            FractionAndFractionMultiplication fractionAndFractionMultiplication) {
        this.fractionAndFractionMultiplication = fractionAndFractionMultiplication;
    }

    public MathExerciseCoefficients generateBaseExerciseCoefficients(
            RandomNumberGenerator randomNumberGenerator) {
        // Draws from the wrapped multiplication's distribution, so division and multiplication use
        // the same coefficient type and pairs.
        return fractionAndFractionMultiplication.generateBaseExerciseCoefficients(
                randomNumberGenerator);
    }

    public void setBaseCoefficients(
            RandomNumberGenerator randomNumberGenerator,
            MathExerciseCoefficients baseExerciseCoefficients) {
        fractionAndFractionMultiplication.setBaseCoefficients(
                randomNumberGenerator, baseExerciseCoefficients);
    }

    public MathExerciseDisplay getMathExerciseDisplay() {
        return fractionAndFractionMultiplication.getMathExerciseDisplay();
    }

    public String getQuestionString() {
        Fraction base = fractionAndFractionMultiplication.fractionProduct;
        // Braces keep each operand a single JQMath group; a whole-number product prints as its
        // numerator alone, and the ÷ sign goes through wrapInText.
        return "{" + (base.isWholeNumber()? Integer.toString(base.numerator)
                : base.toJQMathStringNotSimplified()) + "}"
                + JQMath.wrapInText(" ÷ ")
                + "{" + fractionAndFractionMultiplication.factor1.toJQMathStringNotSimplified() + "}";
    }

    public AnswerMaker getAnswerMaker() {
        // The answer is the multiplication's second factor, since p ÷ a = b when a × b = p.
        return AnswerMaker.createForFraction(fractionAndFractionMultiplication.factor2, true);
    }

    public Bundle getSolutionBundle() {
        return null;
    }

    public ReviewableConversionToJQMath getReviewableConversionToJQMath() {
        return null;
    }
}
