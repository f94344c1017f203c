/*
 * Builds wrong integer answers for a base-times-multiplier result that mix a near-miss base with a
 * wrong count of zeros. They are the correct base times a trap multiplier, a deviated base times
 * the real multiplier, and the deviated base times the trap multiplier. Bases of magnitude 1 or
 * less fall back to the plain extra-zero generator from BaseIntegerAnswers.
 */
package com.veltevik.mathpractice.incorrectanswers;

import com.veltevik.mathpractice.utils.RandomNumberGenerator;

public class IntegerAnswersWithExtraZeroMultiplierAndDecimalTrap extends BaseIntegerAnswers {

    int correctBaseAnswer, multiplier;


    protected IntegerAnswersWithExtraZeroMultiplierAndDecimalTrap(RandomNumberGenerator random, int correctBaseAnswer, int multiplier) {
        super(random, correctBaseAnswer * multiplier);
        this.correctBaseAnswer = correctBaseAnswer;
        this.multiplier = multiplier;
    }

    @Override
    protected Integer[] generateIncorrectAnswers() {
        Integer[] answers;
        // With a base of 1 or -1 the scaled values collapse onto few distinct numbers, and a base
        // of 0 has no magnitude to deviate, so the plain extra-zero generator is used.
        if (Math.abs(correctBaseAnswer) <= 1) {
            answers = BaseIntegerAnswers.createIntegerAnswersWithExtraZeroMultiplier(random, correctBaseAnswer, multiplier).generateIncorrectAnswers();
        } else {
            int absCorrectBaseAnswer = Math.abs(correctBaseAnswer);
            // The bands use the same weighting as the decimal float trap: a small decrease in the
            // first band, a small increase in the widest band, and a moderate increase only for
            // the top value. The sign of the base is restored afterwards.
            int rand = random.generateRandomIntegerBetween(1, 11);
            int absIncorrectBaseAnswer;
            if (rand <= 4) {
                absIncorrectBaseAnswer = IntegerDeviation.decreaseIntegerByRelativelyLittle(random, absCorrectBaseAnswer);
            } else if (rand <= 10) {
                absIncorrectBaseAnswer = IntegerDeviation.increaseIntegerByRelativelyLittle(random, absCorrectBaseAnswer);
            } else {
                absIncorrectBaseAnswer = IntegerDeviation.increaseIntegerModerately(random, absCorrectBaseAnswer);
            }

            int incorrectBaseAnswer;
            if (correctBaseAnswer > 0) {
                incorrectBaseAnswer = absIncorrectBaseAnswer;
            } else {
                incorrectBaseAnswer = -absIncorrectBaseAnswer;
            }

            // A multiplier of 10 always becomes 100, since dividing it would give 1 and leave the
            // bare base. Other multipliers go ten times up or down by coin toss. For example, base
            // 7 with multiplier 100 and a tails toss gives trap 1000, so the first answer is 7000.
            int trapMultiplier;
            if (multiplier == 10) {
                trapMultiplier = 100;
            } else {
                if (random.coinTossResultIsHead()) {
                    trapMultiplier = multiplier / 10;
                } else {
                    trapMultiplier = multiplier * 10;
                }
            }

            answers = new Integer[]{
                    correctBaseAnswer * trapMultiplier,
                    multiplier * incorrectBaseAnswer,
                    incorrectBaseAnswer * trapMultiplier
            };
        }

        return answers;
    }
}
