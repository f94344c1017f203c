/*
 * Builds wrong integer answers for a base-times-multiplier result that tempt a sign error. They
 * are the negated correct product plus a fake base supplied by the caller, scaled with both signs.
 * A fake base of zero switches to two increased near misses with the correct sign, plus 0.
 */
package com.veltevik.mathpractice.incorrectanswers;

import com.veltevik.mathpractice.utils.RandomNumberGenerator;

public class IntegerAnswersWithExtraZeroMultiplierAndNegativeTrap extends BaseIntegerAnswers {

    /**
     * fakeBaseAnswer is scaled by the same multiplier as the correct base, and zero for it selects
     * the near-miss branch.
     */
    int correctBaseAnswer, multiplier, fakeBaseAnswer;


    protected IntegerAnswersWithExtraZeroMultiplierAndNegativeTrap(RandomNumberGenerator random, int correctBaseAnswer, int multiplier, int fakeBaseAnswer) {
        super(random, correctBaseAnswer * multiplier);
        this.correctBaseAnswer = correctBaseAnswer;
    	this.multiplier = multiplier;
        this.fakeBaseAnswer = fakeBaseAnswer;
    }

    @Override
    protected Integer[] generateIncorrectAnswers() {
        int absoluteBaseAnswer = Math.abs(correctBaseAnswer);
        Integer[] incorrectAnswers;

        // A zero base has no sign to trap, since -0 is still 0, and the deviations below reject
        // it, so the plain extra-zero answers are used.
        if (correctBaseAnswer == 0) {
            incorrectAnswers = BaseIntegerAnswers.createIntegerAnswersWithExtraZeroMultiplier(random, correctBaseAnswer,
                    multiplier).generateIncorrectAnswers();
        } else if (fakeBaseAnswer == 0) {
            // Both deviations are named increases of the magnitude, and the sign of the base is
            // reapplied afterwards. For example, base -3 with multiplier 10 gives two negated
            // deviated multiples of 10, plus 0.
            int changedSlightly = IntegerDeviation.increaseIntegerByRelativelyLittle(random, absoluteBaseAnswer);
            int changedBySizeableAmount = IntegerDeviation.increaseIntegerModerately(random, absoluteBaseAnswer);

            // A negative base gets negative multiples.
            if (correctBaseAnswer > 0) {
                incorrectAnswers = new Integer[]{
                        multiplier * changedSlightly,
                        multiplier * changedBySizeableAmount,
                        0
                };
            } else {
                incorrectAnswers = new Integer[]{
                        -changedSlightly * multiplier,
                        -changedBySizeableAmount * multiplier,
                        0
                };
            }
        } else {
            // For example, base 4, fake 6 and multiplier 10 give -40, 60 and -60.
            incorrectAnswers = new Integer[]{
                    -correctBaseAnswer * multiplier,
                    fakeBaseAnswer * multiplier,
                    -fakeBaseAnswer * multiplier
            };
        }

        return incorrectAnswers;
    }
}
