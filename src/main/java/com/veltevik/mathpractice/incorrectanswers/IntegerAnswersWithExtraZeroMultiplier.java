/*
 * Builds wrong integer answers for a result formed as a base value times a multiplier. It deviates
 * the base and then scales it, so every wrong answer keeps the multiplier as a factor. The
 * constructor hands the product to the base class as the correct answer, and keeps the base and
 * the multiplier for generateIncorrectAnswers. Deviations come from IntegerDeviation and draw on
 * the shared random source.
 */
package com.veltevik.mathpractice.incorrectanswers;

import com.veltevik.mathpractice.utils.RandomNumberGenerator;

public class IntegerAnswersWithExtraZeroMultiplier extends BaseIntegerAnswers {

    /**
     * These are the base value before scaling and the factor applied to it. Their product is the
     * correct answer.
     */
    int correctBaseAnswer, multiplier;


    IntegerAnswersWithExtraZeroMultiplier(RandomNumberGenerator random, int correctBaseAnswer, int multiplier) {
        super(random, correctBaseAnswer * multiplier);
        this.correctBaseAnswer = correctBaseAnswer;
        this.multiplier = multiplier;
    }

    @Override
    protected Integer[] generateIncorrectAnswers() {
        Integer[] answers;
        if (correctBaseAnswer == 0) {
            int incorrectBaseAnswerA, incorrectBaseAnswerB, incorrectBaseAnswerC;

            // A zero base has no magnitude to scale, so fixed-offset deviation constants from 0
            // are used instead of relative ones. One time in three the mix uses two decrease
            // constants and one increase, and otherwise two increases and one decrease.
            if (random.oneChanceIn(3)) {
                incorrectBaseAnswerA = IntegerDeviation.INCREASE_BY_ONE_TO_NINE.deviate(random, 0);
                incorrectBaseAnswerB = IntegerDeviation.DECREASE_BY_TWO_TO_FIVE.deviate(random, 0);
                incorrectBaseAnswerC = IntegerDeviation.DECREMENT_BY_ONE.deviate(random, 0);
            } else {
                incorrectBaseAnswerA = IntegerDeviation.INCREASE_BY_ONE_OR_TWO.deviate(random, 0);
                incorrectBaseAnswerB = IntegerDeviation.INCREASE_BY_THREE_TO_SIX.deviate(random, 0);
                incorrectBaseAnswerC = IntegerDeviation.DECREASE_BY_ONE_TO_NINE.deviate(random, 0);
            }
            answers = new Integer[]{
                    multiplier * incorrectBaseAnswerA,
                    multiplier * incorrectBaseAnswerB,
                    multiplier * incorrectBaseAnswerC
            };
        } else {
            // Deviations work on the magnitude and the sign is reapplied afterwards. This gives
            // one smaller and one larger near miss plus a bigger jump.
            int absBaseAnswer = Math.abs(correctBaseAnswer);
            int changedSlightly1 = IntegerDeviation.decreaseIntegerByRelativelyLittle(random, absBaseAnswer);
            int changedSlightly2 = IntegerDeviation.increaseIntegerByRelativelyLittle(random, absBaseAnswer);
            int changedBySignificantAmount;
            // A moderate decrease is allowed only for bases of 5 or more, and then one time in
            // three. Smaller bases always jump upward.
            if (absBaseAnswer >= 5) {
                if (random.oneChanceIn(3)) {
                    changedBySignificantAmount = IntegerDeviation.decreaseIntegerModerately(random, absBaseAnswer);
                } else {
                    changedBySignificantAmount = IntegerDeviation.increaseIntegerModerately(random, absBaseAnswer);
                }
            } else {
                changedBySignificantAmount = IntegerDeviation.increaseIntegerModerately(random, absBaseAnswer);
            }

            if (correctBaseAnswer > 0) {
                answers = new Integer[]{
                        multiplier * changedSlightly1,
                        multiplier * changedSlightly2,
                        multiplier * changedBySignificantAmount
                };
            } else {
                answers = new Integer[]{
                        -changedSlightly1 * multiplier,
                        -changedSlightly2 * multiplier,
                        -changedBySignificantAmount * multiplier
                };
            }
        }

        return answers;
    }
}
