package com.veltevik.mathpracticefractions.math;

import android.os.Bundle;

import com.veltevik.mathpractice.display.JQMath;
import com.veltevik.mathpractice.display.MathExerciseDisplay;
import com.veltevik.mathpractice.display.ReviewableConversionToJQMath;
import com.veltevik.mathpractice.incorrectanswers.answermakers.AnswerMaker;
import com.veltevik.mathpractice.math.EquationOrInequalityType;
import com.veltevik.mathpractice.math.MathExercise;
import com.veltevik.mathpractice.math.MathExerciseCoefficients;
import com.veltevik.mathpractice.math.fractions.Fraction;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

/**
 * Builds two fractions whose ordering matches equationOrInequalityType: first equal-valued
 * fractions are made, then one term is nudged by 1 to 3 so the first fraction becomes larger or
 * smaller.
 */
public class FractionComparison implements MathExercise {

    EquationOrInequalityType equationOrInequalityType;
    int numerator_1;
    int denominator_1;
    int numerator_2;
    int denominator_2;

    /**
     * The type decides which comparison sign is the correct answer, so it must be one of EQUALS,
     * MORE or LESS or setBaseCoefficients throws.
     */
    FractionComparison(EquationOrInequalityType equationOrInequalityType) {
        this.equationOrInequalityType = equationOrInequalityType;
    }

    @Override
    public MathExerciseCoefficients generateBaseExerciseCoefficients(RandomNumberGenerator rng) {
        // Coefficients are generated differently for fraction comparisons, see below.
        return null;
    }

    @Override
    public void setBaseCoefficients(RandomNumberGenerator rng,
                                    MathExerciseCoefficients baseExerciseCoefficients) {

        // Set up default fractions.
        setNumeratorsAndDenominators(rng);

        // Modify numerators and denominators for the corresponding question type.
        switch (equationOrInequalityType) {
            // Both fractions are multiples of the same base fraction here, so they already have
            // equal value.
            case EQUALS:
                break; // Nothing to do.
            case MORE:
                int additionCoef = getCoefIncrease(rng);
                // Above 1, raising the first numerator makes the first fraction larger; below or
                // equal to 1, raising the second denominator makes the second smaller. Either way
                // the first ends up bigger.
                if (numerator_1 > denominator_1) { // the quotient is bigger than 1, increase numerator.
                    numerator_1 = numerator_1 + additionCoef;
                } else { // the quotient is less than 1, increase the other denominator.
                    denominator_2 = denominator_2 + additionCoef;
                }
                break;
            case LESS:
                additionCoef = getCoefIncrease(rng);
                // Mirror of MORE: the second numerator grows or the first denominator grows, so
                // the first fraction ends up smaller.
                if (numerator_1 > denominator_1) { // the quotient is bigger than 1, increase the other numerator.
                    numerator_2 = numerator_2 + additionCoef;
                } else { // the quotient is less than 1, increase denominator.
                    denominator_1 = denominator_1 + additionCoef;
                }
                break;
            default:
                throw new IllegalArgumentException("Unsupported " + equationOrInequalityType);
        }
    }

    /**
     * Returns 1 with probability 15/20, 2 with 4/20 and 3 with 1/20, so most non-equal pairs
     * differ only slightly.
     */
    private int getCoefIncrease(RandomNumberGenerator rng) {
        int result = 1;
        int probMark = rng.generateRandomIntegerBetween(1, 20);
        if (probMark > 15) {
            if (probMark <= 19) {
                result = 2;
            } else {
                result = 3;
            }
        }
        return result;
    }

    /**
     * Sets both fractions to multiples of one random simple fraction, so they are always equal in
     * value after this call.
     */
    private void setNumeratorsAndDenominators(RandomNumberGenerator rng) {

        // Get random base fraction.
        Fraction baseFraction = Fraction.getRandomSimpleFraction(rng);

        // One chance in five that the base fraction is flipped, so that numerator > denominator.
        int numeratorForFractionOne;
        int denominatorForFractionOne;
        int numeratorForFractionTwo;
        int denominatorForFractionTwo;
        int complexityFactor;
        // When true the base fraction is flipped, giving a fraction greater than 1, e.g. 2/3
        // becomes 3/2.
        boolean isBaseFractionFlipped = rng.oneChanceIn(5);

        // Set up numerators and denominators of random fractions.
        if (isBaseFractionFlipped) {
            numeratorForFractionOne = baseFraction.denominator;
        } else {
            numeratorForFractionOne = baseFraction.numerator;
        }
        if (isBaseFractionFlipped) {
            denominatorForFractionOne = baseFraction.numerator;
        } else {
            denominatorForFractionOne = baseFraction.denominator;
        }

        // Pick the complexity factor so that most fractions are not too complex.
        if (!rng.oneChanceIn(4)) { // three chances out of four to generate complexity factor small1.
            // Three times in four, fraction one stays the base fraction and fraction two is it
            // times the factor, e.g. 2/3 and 6/9.
            complexityFactor = generatePreferablySmallRandomMultiplier(rng);
            numeratorForFractionTwo = numeratorForFractionOne * complexityFactor;
            denominatorForFractionTwo = denominatorForFractionOne * complexityFactor;
        } else { // one chance out of four to generate complexity factor small1, small2.
            int complexityFactorSmall1 = generatePreferablySmallRandomMultiplier(rng);
            // The second factor is drawn from 2 to 10 but never equals the first, so the two
            // fractions are never written identically, e.g. 2/3 times 2 and 5 gives 4/6 and 10/15.
            int complexityFactorSmall2 = rng.generateRandomIntegerInRangeWithException(2,
                    10, complexityFactorSmall1);
            numeratorForFractionTwo = numeratorForFractionOne * complexityFactorSmall2;
            denominatorForFractionTwo = denominatorForFractionOne * complexityFactorSmall2;
            numeratorForFractionOne = numeratorForFractionOne * complexityFactorSmall1;
            denominatorForFractionOne = denominatorForFractionOne * complexityFactorSmall1;
        }

        // One chance in three that numerators and denominators of two complex fractions
        // will be swapped.
        if (rng.oneChanceIn(3)) {
            int temp = numeratorForFractionOne;
            numeratorForFractionOne = numeratorForFractionTwo;
            numeratorForFractionTwo = temp;
            temp = denominatorForFractionOne;
            denominatorForFractionOne = denominatorForFractionTwo;
            denominatorForFractionTwo = temp;
        }

        numerator_1 = numeratorForFractionOne;
        denominator_1 = denominatorForFractionOne;
        numerator_2 = numeratorForFractionTwo;
        denominator_2 = denominatorForFractionTwo;
    }

    /**
     * Returns 2 with probability 1/2, 3 with 1/4, or a value from 4 to 10 with 1/4, so multipliers
     * are at least 2 and usually small.
     */
    private int generatePreferablySmallRandomMultiplier(RandomNumberGenerator rng) {
        int complexityFactor;
        int complexityBucket = rng.generateRandomIntegerBetween(1, 4);
        if (complexityBucket <= 2) { // two chances out of four to get complexity factor == 2.
            complexityFactor = 2;
        } else if (complexityBucket == 3) { // one chance out of four to get complexity factor 3.
            complexityFactor = 3;
        } else { // one chance out of four to get complexity factor between 4 and 10.
            complexityFactor = rng.generateRandomIntegerBetween(4, 10);
        }
        return complexityFactor;
    }

    @Override
    public String getQuestionString() {
        // Fractions are shown unsimplified, since simplifying would reveal the equal base
        // fraction.
        return "{" + Fraction.toJQMathStringNotSimplified(numerator_1, denominator_1) +
                "}" + JQMath.wrapInText(" ? ") + "{" +
                Fraction.toJQMathStringNotSimplified(numerator_2, denominator_2) + "}";
    }

    @Override
    public MathExerciseDisplay getMathExerciseDisplay() {
        return MathExerciseDisplay.MIXED_SHORT_JQMATH_QUESTION_AND_SMALL_TEXT_ANSWER;
    }

    @Override
    public ReviewableConversionToJQMath getReviewableConversionToJQMath() {
        return null; // No further changes in question or answer display are needed.
    }

    @Override
    public AnswerMaker getAnswerMaker() {
        return AnswerMaker.createForComparisonSign(equationOrInequalityType);
    }

    @Override
    public Bundle getSolutionBundle() {
        return null; // No solutions are shown for fraction comparisons.
    }
}
