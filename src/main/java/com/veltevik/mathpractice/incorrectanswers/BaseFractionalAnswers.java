/*
 * Base for answers held as Fraction values. All four answers render through the same simplified
 * jqMath form with a whole part, so distractors and the correct answer look alike. Static
 * factories choose between regular distractors, a negativity trap built from a caller-supplied
 * fake fraction, and the mixed-number subclass.
 */
package com.veltevik.mathpractice.incorrectanswers;

import com.veltevik.mathpractice.math.fractions.Fraction;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

public abstract class BaseFractionalAnswers extends NumericAnswers<Fraction> {

    protected BaseFractionalAnswers(RandomNumberGenerator random, Fraction correctAnswer) {
        super(random, correctAnswer);
    }

    /**
     * Returns a RegularFractionalAnswers, whose generator DecimalRepresentationOfFractionAnswers
     * also reuses.
     */
    public static BaseFractionalAnswers generateRegularFractionalAnswers(
            RandomNumberGenerator random, Fraction correctAnswer) {
        return new RegularFractionalAnswers(random, correctAnswer);
    }

    public static BaseFractionalAnswers generateAnswersWithNegativityTrap(
            RandomNumberGenerator random, Fraction correctAnswer, Fraction fakeAnswer) {
        return new FractionAnswersWithNegativeTrap(random, correctAnswer, fakeAnswer);
    }

    /**
     * Produces answers to questions on mixed numbers; they are shown without a whole part.
     */
    public static BaseFractionalAnswers generateMixedNumbers(
            RandomNumberGenerator random, Fraction correctAnswer) {
        return new MixedNumbers(random, correctAnswer);
    }

    /**
     * Each getter calls the same formatting method on its own value, so a change to the format
     * made here applies to all four answers.
     */
    @Override
    public String getCorrectAnswerString() {
        return correctAnswer.toJQMathFractionStringSimplifiedWithWholePart();
    }

    @Override
    public String getIncorrectAnswer_A_String() {
        return incorrectAnswer_A.toJQMathFractionStringSimplifiedWithWholePart();
    }

    @Override
    public String getIncorrectAnswer_B_String() {
        return incorrectAnswer_B.toJQMathFractionStringSimplifiedWithWholePart();
    }

    @Override
    public String getIncorrectAnswer_C_String() {
        return incorrectAnswer_C.toJQMathFractionStringSimplifiedWithWholePart();
    }

}
