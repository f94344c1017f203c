/*
 * Turns a FractionAndIntegerMultiplication into a division exercise: the product becomes the
 * dividend and one factor becomes the divisor, so the answer is the other factor. All state lives
 * in the wrapped multiplication plus isDivisionByInteger. setBaseCoefficients must therefore run
 * before the display, question and answer methods, which read those fields.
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
 * Math exercise class for a fraction and integer division.
 */
public class FractionAndIntegerDivision implements MathExercise {

    /** Whether the divisor is the integer, or the original fraction. */
    private boolean isDivisionByInteger;
    /** The multiplication exercise. */
    private FractionAndIntegerMultiplication fractionAndIntegerMultiplication;

    FractionAndIntegerDivision(FractionAndIntegerMultiplication fractionAndIntegerMultiplication) {
        this.fractionAndIntegerMultiplication = fractionAndIntegerMultiplication;
    }

    @Override
    public MathExerciseCoefficients generateBaseExerciseCoefficients(RandomNumberGenerator random) {
        // Coefficients come from the wrapped multiplication, so divisions use the same fraction
        // tables.
        return fractionAndIntegerMultiplication.generateBaseExerciseCoefficients(random);
    }

    @Override
    public void setBaseCoefficients(RandomNumberGenerator random, MathExerciseCoefficients baseExerciseCoefficients) {
        fractionAndIntegerMultiplication.setBaseCoefficients(random, baseExerciseCoefficients);
        // A whole-number product is always divided by the fraction, so the answer is the integer;
        // for example, 3/4 × 4 = 3 is asked as 3 ÷ 3/4 with answer 4. Otherwise the
        // multiplication's coin toss decides.
        if (fractionAndIntegerMultiplication.fractionProduct.isWholeNumber()) {
            isDivisionByInteger = false;
        } else {
            isDivisionByInteger = fractionAndIntegerMultiplication.isMultiplierOnLeft;
        }
    }

    @Override
    public MathExerciseDisplay getMathExerciseDisplay() {
        // Dividing by the integer gives a fraction answer shown like the multiplication. Dividing
        // by the fraction gives an integer answer, which uses the mixed layout with a text answer.
        return isDivisionByInteger ? fractionAndIntegerMultiplication.getMathExerciseDisplay()
                : MathExerciseDisplay.MIXED_SHORT_JQMATH_QUESTION_TEXT_ANSWER;
    }

    @Override
    public String getQuestionString() {
        Fraction f = fractionAndIntegerMultiplication.fractionProduct;
        String fractionProduct;
        // The numerator alone is printed as the whole number, which holds because the product was
        // simplified so its denominator is 1.
        if (f.isWholeNumber()) {
            fractionProduct = Integer.toString(f.numerator);
        } else {
            fractionProduct = f.toJQMathStringNotSimplified();
        }
        // Braces group the fraction divisor so it renders as one operand after the division sign.
        String divisor = isDivisionByInteger ? Integer.toString(fractionAndIntegerMultiplication.multiplier)
                : "{" + fractionAndIntegerMultiplication.originalFraction.toJQMathStringNotSimplified() + "}";
        return "{" + fractionProduct + "}"
                + JQMath.wrapInText(" \u00f7 ") + divisor;
    }

    @Override
    public AnswerMaker getAnswerMaker() {
        // The answer is the factor that was not used as the divisor.
        return isDivisionByInteger
                ? AnswerMaker.createForFraction(fractionAndIntegerMultiplication.originalFraction, true)
                : AnswerMaker.createForInteger(fractionAndIntegerMultiplication.multiplier);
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
