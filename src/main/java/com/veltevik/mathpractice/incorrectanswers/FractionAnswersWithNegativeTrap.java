/*
 * Builds wrong fraction answers for a sign-error trap: the negated correct fraction, a fake
 * fraction supplied by the caller, and that fake negated.
 */
package com.veltevik.mathpractice.incorrectanswers;

import com.veltevik.mathpractice.math.fractions.Fraction;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

public class FractionAnswersWithNegativeTrap extends BaseFractionalAnswers {

    /**
     * Plausible wrong result given by the caller. It appears both as given and negated, with no
     * special handling for zero.
     */
    Fraction fakeAnswer;

    protected FractionAnswersWithNegativeTrap(RandomNumberGenerator random, Fraction correctAnswer, Fraction fakeAnswer) {
        super(random, correctAnswer);
        this.fakeAnswer = fakeAnswer;
    }

    @Override
    protected Fraction[] generateIncorrectAnswers() {
        return new Fraction[]{
                correctAnswer.createNewNegatedFraction(),
                fakeAnswer,
                fakeAnswer.createNewNegatedFraction()
        };
    }
}
