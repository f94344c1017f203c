package com.veltevik.mathpracticefractions.math;

import android.os.Bundle;

import com.veltevik.mathpractice.display.MathExerciseDisplay;
import com.veltevik.mathpractice.display.ReviewableConversionToJQMath;
import com.veltevik.mathpractice.incorrectanswers.answermakers.AnswerMaker;
import com.veltevik.mathpractice.math.MathExercise;
import com.veltevik.mathpractice.math.MathExerciseCoefficients;
import com.veltevik.mathpractice.math.fractions.Fraction;
import com.veltevik.mathpractice.utils.DivisibilityUtils;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

/**
 * Defines the fraction subtraction exercise. The fractions are generated with the use of the
 * FractionAdditionCoefficients class (two addends and their sum); the sum becomes the minuend,
 * one addend the subtrahend and the other addend the expected difference.
 */
public class FractionSubtraction implements MathExercise {

    /**
     * Highest difficulty bucket; the constructor stores difficultyLevel as given without checking
     * it against this.
     */
    static final int MAX_BUCKET = 4;
    private int choice;
    Fraction fractionMinuend;
    Fraction fractionSubtrahend;
    Fraction fractionDifference;

    FractionSubtraction(int difficultyLevel) {
        choice = difficultyLevel;
    }

    @Override
    public MathExerciseCoefficients generateBaseExerciseCoefficients(RandomNumberGenerator rng) {
        // Reuses addition coefficients: sum minus one addend equals the other addend, so no new
        // arithmetic is needed.
        return FractionAdditionDistribution.generateFractionAdditionCoefficients(rng, choice);
    }

    @Override
    public void setBaseCoefficients(RandomNumberGenerator rng,
                                    MathExerciseCoefficients baseExerciseCoefficients) {
        FractionAdditionCoefficients fractionAdditionCoefficients =
                (FractionAdditionCoefficients) baseExerciseCoefficients;

        // Get fractions that will be used in the exercise and pick one to be the answer:
        fractionMinuend = fractionAdditionCoefficients.fractionSum;
        // The sum is simplified before display so the minuend does not reveal the common
        // denominator, e.g. 2/6 + 1/6 shows 1/2.
        fractionMinuend.simplify();
        Fraction fractionOne = fractionAdditionCoefficients.fractionAddend1;
        Fraction fractionTwo = fractionAdditionCoefficients.fractionAddend2;
        // The first addend is subtracted if its denominator is coprime with the minuend's one.
        if (DivisibilityUtils.findGcd(fractionMinuend.denominator, fractionOne.denominator) == 1) {
            fractionSubtrahend = fractionOne;
            fractionDifference = fractionTwo;
        } else {
            fractionSubtrahend = fractionTwo;
            fractionDifference = fractionOne;
        }
    }

    @Override
    public AnswerMaker getAnswerMaker() {
        return AnswerMaker.createForFraction(fractionDifference, true);
    }

    @Override
    public String getQuestionString() {
        return fractionMinuend.toJQMathStringNotSimplified() + " - " +
                fractionSubtrahend.toJQMathStringNotSimplified();
    }

    @Override
    public MathExerciseDisplay getMathExerciseDisplay() {
        return MathExerciseDisplay.JQMATH_SHORT;
    }

    @Override
    public ReviewableConversionToJQMath getReviewableConversionToJQMath() {
        return null; // default wide JQMath question and JQMath answer
    }

    @Override
    public Bundle getSolutionBundle() {
        return null; // No solutions are available.
    }
}
