/*
 * Stores the settings for answers that show a fraction in decimal form. It hands them, together
 * with a fraction built from numerator and denominator, to DecimalRepresentationOfFractionAnswers
 * along with the inherited generator.
 */
package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.DecimalRepresentationOfFractionAnswers;
import com.veltevik.mathpractice.math.fractions.Fraction;

public class AnswerMakerForDecimalRepresentationOfFraction extends AnswerMaker {
    /**
     * All fields are package-private and set only by the constructor. createAnswers passes them on
     * in the same order the constructor takes them.
     */
    int numerator;
    int denominator;
    int multiplier;
    int minDecimalPlaces;
    int maxDecimalPlaces;
    boolean roundLastDigitIfAppropriate;
    boolean appendEllipsis;
    String prefix;
    String suffix;

    public AnswerMakerForDecimalRepresentationOfFraction(
            int numerator, int denominator, int multiplier, int minDecimalPlaces, int maxDecimalPlaces,
            boolean roundLastDigitIfAppropriate, boolean appendEllipsis, String prefix, String suffix
    ) {
        this.numerator = numerator;
        this.denominator = denominator;
        this.multiplier = multiplier;
        this.minDecimalPlaces = minDecimalPlaces;
        this.maxDecimalPlaces = maxDecimalPlaces;
        this.roundLastDigitIfAppropriate = roundLastDigitIfAppropriate;
        this.appendEllipsis = appendEllipsis;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public Answers createAnswers() {
        // A new Fraction is built on every call rather than once in the constructor. Any check
        // Fraction makes on numerator and denominator therefore runs here, each time answers are
        // requested, and not when the maker is created.
        return new DecimalRepresentationOfFractionAnswers(
                random,
                new Fraction(numerator, denominator),
                multiplier,
                minDecimalPlaces,
                maxDecimalPlaces,
                roundLastDigitIfAppropriate,
                appendEllipsis,
                prefix,
                suffix
        );
    }
}
