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
    public MathExerciseCoefficients generateBaseExerciseCoefficients(RandomNumberGenerator nrg) {
        // Coefficients are generated differently for fraction comparisons, see below.
        return null;
    }

    @Override
    public void setBaseCoefficients(RandomNumberGenerator nrg,
                                    MathExerciseCoefficients baseExerciseCoefficients) {

        // Set up default fractions.
        setNumeratorsAndDenominators(nrg);

        // Modify numerators and denominators for the corresponding question type.
        switch (equationOrInequalityType) {
            // Both fractions are multiples of the same base fraction here, so they already have
            // equal value.
            case EQUALS:
                break; // Nothing to do.
            case MORE:
                int additionCoef = getCoefIncrease(nrg);
                // Above 1, raising the first numerator makes the first fraction larger; below or
                // equal to 1, raising the second denominator makes the second smaller. Either way
                // the first ends up bigger.
                if (numerator_1 > denominator_1) { // the quotient is bigger than 1, increase enumerator.
                    numerator_1 = numerator_1 + additionCoef;
                } else { // the quotient is less than 1, increase the other denominator.
                    denominator_2 = denominator_2 + additionCoef;
                }
                break;
            case LESS:
                additionCoef = getCoefIncrease(nrg);
                // Mirror of MORE: the second numerator grows or the first denominator grows, so
                // the first fraction ends up smaller.
                if (numerator_1 > denominator_1) { // the quotient is bigger than 1, increase the other enumerator.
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
    private int getCoefIncrease(RandomNumberGenerator nrg) {
        int result = 1;
        int probMark = nrg.generateRandomIntegerBetween(1, 20);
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
    private void setNumeratorsAndDenominators(RandomNumberGenerator nrg) {

        // Get random base fraction.
        Fraction baseFraction = Fraction.getRandomSimpleFraction(nrg);

        // One chance in five that the base fraction is flipped, so that enumerator > denominator.
        int enumeratorForFractionOne;
        int denominatorForFractionOne;
        int enumeratorForFractionTwo;
        int denominatorForFractionTwo;
        int complexityFactor;
        // When true the base fraction is flipped, giving a fraction greater than 1, e.g. 2/3
        // becomes 3/2.
        boolean baseFractionHasBiggerDenominator = nrg.oneChanceIn(5);

        // Set up enumerators and denominators of random fractions.
        if (baseFractionHasBiggerDenominator) {
            enumeratorForFractionOne = baseFraction.denominator;
        } else {
            enumeratorForFractionOne = baseFraction.numerator;
        }
        if (baseFractionHasBiggerDenominator) {
            denominatorForFractionOne = baseFraction.numerator;
        } else {
            denominatorForFractionOne = baseFraction.denominator;
        }

        // Pick the complexity factor so that most fractions are not too complex.
        if (!nrg.oneChanceIn(4)) { // three chances out of four to generate complexity factor small1.
            // Three times in four, fraction one stays the base fraction and fraction two is it
            // times the factor, e.g. 2/3 and 6/9.
            complexityFactor = generatePreferablySmallRandomMultiplier(nrg);
            enumeratorForFractionTwo = enumeratorForFractionOne * complexityFactor;
            denominatorForFractionTwo = denominatorForFractionOne * complexityFactor;
        } else { // one chance out of four to generate complexity factor small1, small2.
            int complexityFactorSmall1 = generatePreferablySmallRandomMultiplier(nrg);
            // The second factor is drawn from 2 to 10 but never equals the first, so the two
            // fractions are never written identically, e.g. 2/3 times 2 and 5 gives 4/6 and 10/15.
            int complexityFactorSmall2 = nrg.generateRandomIntegerInRangeWithException(2,
                    10, complexityFactorSmall1);
            enumeratorForFractionTwo = enumeratorForFractionOne * complexityFactorSmall2;
            denominatorForFractionTwo = denominatorForFractionOne * complexityFactorSmall2;
            enumeratorForFractionOne = enumeratorForFractionOne * complexityFactorSmall1;
            denominatorForFractionOne = denominatorForFractionOne * complexityFactorSmall1;
        }

        // One chance in three that enumerators and denominators of two complex fractions
        // will be swapped.
        if (nrg.oneChanceIn(3)) {
            int temp = enumeratorForFractionOne;
            enumeratorForFractionOne = enumeratorForFractionTwo;
            enumeratorForFractionTwo = temp;
            temp = denominatorForFractionOne;
            denominatorForFractionOne = denominatorForFractionTwo;
            denominatorForFractionTwo = temp;
        }

        numerator_1 = enumeratorForFractionOne;
        denominator_1 = denominatorForFractionOne;
        numerator_2 = enumeratorForFractionTwo;
        denominator_2 = denominatorForFractionTwo;
    }

    /**
     * Returns 2 with probability 1/2, 3 with 1/4, or a value from 4 to 10 with 1/4, so multipliers
     * are at least 2 and usually small.
     */
    private int generatePreferablySmallRandomMultiplier(RandomNumberGenerator nrg) {
        int complexityFactor;
        int complexityBucket = nrg.generateRandomIntegerBetween(1, 4);
        if (complexityBucket <= 2) { // two chances out of four to get complexity factor == 2.
            complexityFactor = 2;
        } else if (complexityBucket == 3) { // one chance out of four to get complexity factor 3.
            complexityFactor = 3;
        } else { // one chance out of four to get complexity factor between 4 and 10.
            complexityFactor = nrg.generateRandomIntegerBetween(4, 10);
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
