/*
 * Builds three wrong integer answers that tempt a sign error: the negated correct answer plus a
 * fake answer supplied by the caller, with both signs. A fake of zero switches to two increased
 * magnitudes with the correct sign, plus 0. A correct answer of zero uses the regular generator
 * from BaseIntegerAnswers.
 */
package com.veltevik.mathpractice.incorrectanswers;

import com.veltevik.mathpractice.utils.RandomNumberGenerator;

public class IntegerAnswersWithNegativeTrap extends BaseIntegerAnswers {

    /**
     * Plausible wrong result given by the caller. Zero has no negative form, so it selects the
     * near-miss branch instead.
     */
    int fakeAnswer;

    protected IntegerAnswersWithNegativeTrap(RandomNumberGenerator random, Integer correctAnswer, int fakeAnswer) {
        super(random, correctAnswer);
        this.fakeAnswer = fakeAnswer;
    }

    @Override
    protected Integer[] generateIncorrectAnswers() {
        int absoluteAnswer = Math.abs(correctAnswer);
        Integer[] incorrectAnswers;

        // Zero has no sign to trap, since -0 is still 0, and the deviations below reject it, so
        // regular wrong answers are used.
        if (correctAnswer == 0) {
            incorrectAnswers = BaseIntegerAnswers.createRegularAnswers(random, correctAnswer).generateIncorrectAnswers();
        } else if (fakeAnswer == 0) {
            int changedSlightly = IntegerDeviation.increaseIntegerByRelativelyLittle(random, absoluteAnswer);
            int changedBySizeableAmount = IntegerDeviation.increaseIntegerModerately(random, absoluteAnswer);

            if (correctAnswer > 0) {
                incorrectAnswers = new Integer[]{changedSlightly, changedBySizeableAmount, 0};
            } else {
                incorrectAnswers = new Integer[]{-changedSlightly, -changedBySizeableAmount, 0};
            }
        } else {
            // For example, a correct 5 and a fake -2 give -5, -2 and 2.
            incorrectAnswers = new Integer[]{-correctAnswer, fakeAnswer, -fakeAnswer};
        }

        return incorrectAnswers;
    }
}
