/*
 * Builds an exercise that converts between a fraction and its percent or decimal form.
 * generateBaseExerciseCoefficients draws the fraction from the distribution. setBaseCoefficients
 * then copies the numerator and denominator and picks one of four conversion directions. The
 * question, display, reviewable-conversion and answer-maker methods all branch on that direction,
 * so setBaseCoefficients must run before any of them; until then conversion is null. When the
 * fraction is the answer, the question is HTML text; when the fraction is the question, it is
 * shown as JQMath.
 */
package com.veltevik.mathpracticefractions.math;

import android.os.Bundle;

import com.veltevik.mathpractice.display.MathExerciseDisplay;
import com.veltevik.mathpractice.display.ReviewableConversionToJQMath;
import com.veltevik.mathpractice.incorrectanswers.answermakers.AnswerMaker;
import com.veltevik.mathpractice.math.MathExercise;
import com.veltevik.mathpractice.math.MathExerciseCoefficients;
import com.veltevik.mathpractice.math.fractions.Fraction;
import com.veltevik.mathpractice.utils.HTMLHelper;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;
import com.veltevik.mathpracticefractions.PlayActivity;

/**
 * Exercise class which uses exercise coefficients with simple fractions.
 */
public class FractionCoversionToPercentsOrDecimals implements MathExercise {

    // Minimum and maximum number of decimal places for different combinations of
    // fraction/conversion type and resulting decimal number.
    private static final int MAX_DECIMAL_PLACES_FOR_DECIMAL = 5;
    /**
     * A percent is the value times 100, so 4 places on a percent give the same precision as 6
     * decimal places; decimal answers are allowed 5 places.
     */
    private static final int MAX_DECIMAL_PLACES_FOR_PERCENT = 4;
    /**
     * Passed as the lower bound of decimal places for both percent and decimal answers.
     */
    private static final int MIN_DECIMAL_PLACES = 0;

    private FractionConversionToPercentsOrDecimalsCoefficientsDistribution distribution;
    /**
     * Copied unsimplified from the coefficients, so 2/4 stays 2/4 in both the question and the
     * answer.
     */
    private int numerator, denominator;
    private Conversion conversion;

    public FractionCoversionToPercentsOrDecimals(FractionConversionToPercentsOrDecimalsCoefficientsDistribution distribution) {
        this.distribution = distribution;
    }

    @Override
    public MathExerciseCoefficients generateBaseExerciseCoefficients(RandomNumberGenerator rng) {
        return distribution.generateNonRandomizedMathExerciseCoefficients(rng);
    }

    @Override
    public void setBaseCoefficients(RandomNumberGenerator rng,
                                    MathExerciseCoefficients baseExerciseCoefficients) {
        // The cast needs a FractionConversionToPercentsOrDecimalsCoefficients; any other
        // coefficients type throws ClassCastException.
        FractionConversionToPercentsOrDecimalsCoefficients coefficients =
                (FractionConversionToPercentsOrDecimalsCoefficients) baseExerciseCoefficients;
        numerator = coefficients.numerator;
        denominator = coefficients.denominator;

        // Different conversions between percent or decimal and fraction are generated here.
        int conversionBucket = rng.generateRandomIntegerBetween(1, 4);
        // Values 1 to 4 map to the four directions in declaration order; the default branch is
        // reached only if the generator returns a value outside that range.
        switch (conversionBucket) {
            case 1:
                conversion = Conversion.PERCENT_TO_FRACTION;
                break;
            case 2:
                conversion = Conversion.FRACTION_TO_PERCENT;
                break;
            case 3:
                conversion = Conversion.DECIMAL_TO_FRACTION;
                break;
            case 4:
                conversion = Conversion.FRACTION_TO_DECIMAL;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Returns MIXED_HTML_QUESTION_JQMATH_ANSWER if percent or decimal is the question for fraction
     * answer; otherwise returns MIXED_WIDE_JQMATH_QUESTION_AND_WIDE_TEXT_ANSWER.
     */
    @Override
    public MathExerciseDisplay getMathExerciseDisplay() {
        MathExerciseDisplay mathExerciseDisplay;
        if (conversion == Conversion.PERCENT_TO_FRACTION ||
                conversion == Conversion.DECIMAL_TO_FRACTION) {
            mathExerciseDisplay = MathExerciseDisplay.MIXED_HTML_QUESTION_JQMATH_ANSWER;
        } else {
            mathExerciseDisplay = MathExerciseDisplay.MIXED_WIDE_JQMATH_QUESTION_AND_WIDE_TEXT_ANSWER;
        }
        return mathExerciseDisplay;
    }

    @Override
    public String getQuestionString() {
        String questionString;
        // The numerator is scaled by 100 before formatting, so 3/4 becomes 300/4 = 75, and "%" is
        // appended after it; 0 and 4 match MIN_DECIMAL_PLACES and MAX_DECIMAL_PLACES_FOR_PERCENT.
        if (conversion == Conversion.PERCENT_TO_FRACTION) {
            questionString = HTMLHelper.wrapWithSmallTagsForTextView(PlayActivity.CONVERT_TO_FRACTION
                    + ":") + "<br><br>" + Fraction.getDecimalRepresentation(numerator * 100,
                    denominator, 0, 4, false, true) + "%";
        } else if (conversion == Conversion.FRACTION_TO_PERCENT) {
            // Questions that show a fraction use WebView wrapping and doubleLineBreak around
            // JQMath. The text questions use TextView wrapping with literal br tags.
            questionString = HTMLHelper.wrapWithSmallTagsForWebView(PlayActivity.CONVERT_TO_PERCENT + ":")
                    + HTMLHelper.doubleLineBreak() + new Fraction(numerator, denominator).toJQMathStringNotSimplified();
        } else if (conversion == Conversion.DECIMAL_TO_FRACTION) {
            // Formats the unscaled value, e.g. 1/8 = 0.125, with place limits 0 and 4.
            questionString = HTMLHelper.wrapWithSmallTagsForTextView(PlayActivity.CONVERT_TO_FRACTION
                    + ":") + "<br><br>" + Fraction.getDecimalRepresentation(numerator, denominator,
                    0, 4, false, true);
        } else { // conversion == Conversion.FRACTION_TO_DECIMAL.
            questionString = HTMLHelper.wrapWithSmallTagsForWebView(PlayActivity.CONVERT_TO_DECIMAL + ":")
                    + HTMLHelper.doubleLineBreak() + new Fraction(numerator, denominator).toJQMathStringNotSimplified();
        }
        return questionString;
    }

    @Override
    public ReviewableConversionToJQMath getReviewableConversionToJQMath() {
        // If answer is fraction, it will be converted to JQMath if needed.
        ReviewableConversionToJQMath reviewableConversionToJQMath;
        // Only a fraction answer needs conversion to JQMath; percent and decimal answers get null.
        if (conversion == Conversion.PERCENT_TO_FRACTION ||
                conversion == Conversion.DECIMAL_TO_FRACTION) {
            reviewableConversionToJQMath = ReviewableConversionToJQMath.CONVERT_TO_FRACTION;
        } else {
            reviewableConversionToJQMath = null;
        }
        return reviewableConversionToJQMath;
    }

    @Override
    public AnswerMaker getAnswerMaker() {
        AnswerMaker answerMaker;
        if (conversion == Conversion.PERCENT_TO_FRACTION || conversion == Conversion.DECIMAL_TO_FRACTION) {
            answerMaker = AnswerMaker.createForFraction(new Fraction(numerator, denominator), true);
        } else if (conversion == Conversion.FRACTION_TO_PERCENT) {
            // Factor 100 scales the value to a percent and the suffix "%" is appended with an
            // empty prefix, e.g. 7/8 gives 87.5%.
            answerMaker = AnswerMaker.createDecimalRepresentationOfFraction(numerator, denominator, 100,
                    MIN_DECIMAL_PLACES, MAX_DECIMAL_PLACES_FOR_PERCENT, false, true, "", "%");
        } else {
            // Factor 1 keeps the plain decimal value, with no prefix or suffix, and allows up to 5
            // places, e.g. for 1/3.
            answerMaker = AnswerMaker.createDecimalRepresentationOfFraction(numerator, denominator, 1,
                    MIN_DECIMAL_PLACES, MAX_DECIMAL_PLACES_FOR_DECIMAL, false, true, "", "");
        }
        return answerMaker;
    }

    @Override
    public Bundle getSolutionBundle() {
        return null; // No solutions are available.
    }

    /**
     * Each direction is chosen by one bucket in setBaseCoefficients; the two _TO_FRACTION
     * directions make the fraction the answer.
     */
    private enum Conversion {
        PERCENT_TO_FRACTION,
        FRACTION_TO_PERCENT,
        DECIMAL_TO_FRACTION,
        FRACTION_TO_DECIMAL
    }
}
