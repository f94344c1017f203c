/*
 * Shows fraction answers as decimal strings. A RegularFractionalAnswers generates the distractors
 * as fractions. getString then formats each of the four answers using the stored multiplier,
 * decimal-place limits, rounding and ellipsis flags, prefix and suffix.
 */
package com.veltevik.mathpractice.incorrectanswers;

import com.veltevik.mathpractice.math.fractions.Fraction;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

public class DecimalRepresentationOfFractionAnswers extends NumericAnswers<Fraction> {

    int multiplier, minDecimalPlaces, maxDecimalPlaces;
    boolean roundLastDigitIfAppropriate, appendEllipsis;
    String prefix, suffix;

    public DecimalRepresentationOfFractionAnswers(
            RandomNumberGenerator random, Fraction correctAnswer, int multiplier, int minDecimalPlaces,
            int maxDecimalPlaces, boolean roundLastDigitIfAppropriate, boolean appendEllipsis,
            String prefix, String suffix) {
        super(random, correctAnswer);
        this.multiplier = multiplier;
        this.minDecimalPlaces = minDecimalPlaces;
        this.maxDecimalPlaces = maxDecimalPlaces;
        this.roundLastDigitIfAppropriate = roundLastDigitIfAppropriate;
        this.appendEllipsis = appendEllipsis;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    protected Fraction[] generateIncorrectAnswers() {
        // A new RegularFractionalAnswers sharing this generator produces the three fractions; it
        // is used only for this call and then dropped.
        return new RegularFractionalAnswers(random, correctAnswer).generateIncorrectAnswers();
    }

    @Override
    public String getCorrectAnswerString() {
        return getString(correctAnswer.numerator, correctAnswer.denominator);
    }

    /**
     * Only the numerator is scaled, so 3/8 with multiplier 100 is formatted as 300 over 8. The
     * prefix and suffix are joined around the decimal text unchanged.
     */
    private String getString(int numerator, int denominator) {
        return prefix + Fraction.getDecimalRepresentation(multiplier * numerator, denominator, minDecimalPlaces,
                maxDecimalPlaces, roundLastDigitIfAppropriate, appendEllipsis) + suffix;
    }

    @Override
    public String getIncorrectAnswer_A_String() {
        return getString(incorrectAnswer_A.numerator, incorrectAnswer_A.denominator);
    }

    @Override
    public String getIncorrectAnswer_B_String() {
        return getString(incorrectAnswer_B.numerator, incorrectAnswer_B.denominator);
    }

    @Override
    public String getIncorrectAnswer_C_String() {
        return getString(incorrectAnswer_C.numerator, incorrectAnswer_C.denominator);
    }

}
