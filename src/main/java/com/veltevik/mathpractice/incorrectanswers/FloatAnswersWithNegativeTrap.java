/*
 * Builds three wrong decimal answers that tempt a sign error. When a nonzero fake integer is
 * supplied, the set is the negated correct answer plus the fake value with both signs, all over
 * the shared divisor. A fake of zero instead yields two increased near misses with the correct
 * sign, plus MyFloat.ZERO.
 */
package com.veltevik.mathpractice.incorrectanswers;

import com.veltevik.mathpractice.utils.MyFloat;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

public class FloatAnswersWithNegativeTrap extends BaseFloatAnswersForDecimalWrapper {
    /**
     * Numerator of a plausible wrong result, read over the same divisor as the correct answer.
     * Zero selects the near-miss branch instead of the sign trap.
     */
    int fakeIntegerAnswer;

    protected FloatAnswersWithNegativeTrap(RandomNumberGenerator random, int correctIntegerAnswer, int divisor, int fakeIntegerAnswer, int minDecimalPlaces) {
        super(random, correctIntegerAnswer, divisor, minDecimalPlaces);
        this.fakeIntegerAnswer = fakeIntegerAnswer;
    }

    @Override
    protected MyFloat[] generateIncorrectAnswers() {
        int absCorrectIntegerAnswer = Math.abs(correctIntegerAnswer);
        MyFloat[] incorrectAnswers;

        // Zero has no sign to trap, since -0 is still 0, and the deviations below reject it, so
        // regular wrong answers are used.
        if (correctIntegerAnswer == 0) {
            incorrectAnswers = BaseFloatAnswersForDecimalWrapper.createRegularAnswers(random, correctIntegerAnswer, divisor,
                    minDecimalPlaces).generateIncorrectAnswers();
        } else if (fakeIntegerAnswer == 0) {
            // Both deviations are taken from the magnitude, so one computation serves both signs.
            // The third slot is zero, matching the fake value of zero.
            int changedSlightly = IntegerDeviation.increaseIntegerByRelativelyLittle(random, absCorrectIntegerAnswer);
            int changedBySizeableAmount = IntegerDeviation.increaseIntegerModerately(random, absCorrectIntegerAnswer);

            // A negative correct answer gets the same magnitudes negated.
            if (correctIntegerAnswer > 0) {
                incorrectAnswers = new MyFloat[]{
                        new MyFloat(changedSlightly, divisor, minDecimalPlaces),
                        new MyFloat(changedBySizeableAmount, divisor, minDecimalPlaces),
                        MyFloat.ZERO
                };
            } else {
                incorrectAnswers = new MyFloat[]{
                        new MyFloat(-changedSlightly, divisor, minDecimalPlaces),
                        new MyFloat(-changedBySizeableAmount, divisor, minDecimalPlaces),
                        MyFloat.ZERO
                };
            }
        } else {
            // For example, a correct -7 and a fake 3 over divisor 10 give 0.7, 0.3 and -0.3.
            incorrectAnswers = new MyFloat[]{
                    new MyFloat(-correctIntegerAnswer, divisor, minDecimalPlaces),
                    new MyFloat(fakeIntegerAnswer, divisor, minDecimalPlaces),
                    new MyFloat(-fakeIntegerAnswer, divisor, minDecimalPlaces)
            };
        }

        return incorrectAnswers;
    }
}
