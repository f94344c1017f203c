package com.veltevik.mathpracticefractions.math;

import android.os.Bundle;

import com.veltevik.mathpractice.display.MathExerciseDisplay;
import com.veltevik.mathpractice.display.ReviewableConversionToJQMath;
import com.veltevik.mathpractice.incorrectanswers.answermakers.AnswerMaker;
import com.veltevik.mathpractice.math.MathExercise;
import com.veltevik.mathpractice.math.MathExerciseCoefficients;
import com.veltevik.mathpractice.math.fractions.Fraction;
import com.veltevik.mathpractice.math.fractions.FractionSimplificationCoefficients;
import com.veltevik.mathpractice.math.fractions.FractionSimplificationDistribution;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

/**
 * Exercise class which asks to simplify a fraction built from the simplified fraction and the
 * multiplier held in the FractionSimplificationCoefficients.
 */
public class FractionSimplification implements MathExercise {

    /**
     * Supplies a simplified fraction and a multiplier; the exercise shows their product and
     * expects the simplified fraction back.
     */
    private FractionSimplificationDistribution distribution;
    private int simpleNumerator, simpleDenominator;
    private int complexNumerator, complexDenominator;

    FractionSimplification(FractionSimplificationDistribution distribution) {
        this.distribution = distribution;
    }

    @Override
    public MathExerciseCoefficients generateBaseExerciseCoefficients(RandomNumberGenerator rng) {
        return distribution.generateNonRandomizedMathExerciseCoefficients(rng);
    }

    @Override
    public void setBaseCoefficients(RandomNumberGenerator rng,
                                    MathExerciseCoefficients baseExerciseCoefficients) {
        // Set up simple and complex fractions to display and to choose as answers:
        FractionSimplificationCoefficients fractionSimplificationCoefficients =
                (FractionSimplificationCoefficients) baseExerciseCoefficients;
        simpleNumerator = fractionSimplificationCoefficients.simplifiedNumerator;
        simpleDenominator = fractionSimplificationCoefficients.simplifiedDenominator;
        int multiplier = fractionSimplificationCoefficients.multiplier;
        // One chance in ten the multiplier is multiplied by 10, e.g. 3/4 with multiplier 2 is
        // shown as 60/80 instead of 6/8.
        if (rng.oneChanceIn(10)) { // make the resulting fraction harder in some cases
            multiplier  = multiplier * 10;
        }
        complexNumerator = simpleNumerator * multiplier;
        complexDenominator = simpleDenominator * multiplier;
    }

    @Override
    public MathExerciseDisplay getMathExerciseDisplay() {
        return MathExerciseDisplay.JQMATH_SHORT;
    }

    @Override
    public String getQuestionString() {
        // Must stay unsimplified, or the question would show its own answer.
        return new Fraction(complexNumerator, complexDenominator).
                toJQMathStringNotSimplified();
    }

    @Override
    public ReviewableConversionToJQMath getReviewableConversionToJQMath() {
        return null; // defaults are used for wide JQMath question and for JQMath answer.
    }

    @Override
    public AnswerMaker getAnswerMaker() {
        return AnswerMaker.createForFraction(new Fraction(simpleNumerator, simpleDenominator), true);
    }

    @Override
    public Bundle getSolutionBundle() {
        return null; // No solutions are available.
    }
}
