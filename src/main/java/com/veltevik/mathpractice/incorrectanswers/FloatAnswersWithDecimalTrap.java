/*
 * Builds three wrong decimal answers that pair a misplaced decimal point with a near-miss integer.
 * They are the correct integer over a shifted divisor, a nearby integer over the real divisor, and
 * that nearby integer over the shifted divisor. It reads the inherited correct answer and divisor,
 * and uses IntegerDeviation for the nearby magnitude. The shared random source chooses both the
 * kind of deviation and the shift direction.
 */
package com.veltevik.mathpractice.incorrectanswers;

import com.veltevik.mathpractice.utils.MyFloat;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

public class FloatAnswersWithDecimalTrap extends BaseFloatAnswersForDecimalWrapper {

    protected FloatAnswersWithDecimalTrap(RandomNumberGenerator random, int correctIntegerAnswer, int divisor, int minDecimalPlaces) {
        super(random, correctIntegerAnswer, divisor, minDecimalPlaces);
    }

    @Override
    protected MyFloat[] generateIncorrectAnswers() {
        MyFloat[] answers;

        // With 0, 1 or -1 the small deviations and the shifted copies give too few distinct or
        // plausible values, so the regular generator is used.
        if (correctIntegerAnswer == 0 || Math.abs(correctIntegerAnswer) == 1) {
            answers = BaseFloatAnswersForDecimalWrapper.createRegularAnswers(random, correctIntegerAnswer, divisor, minDecimalPlaces).generateIncorrectAnswers();
        } else {
            int absCorrectIntegerAnswer = Math.abs(correctIntegerAnswer);
            // The deviation is drawn on the magnitude and the sign is restored afterwards, so a
            // negative answer gets a negative near miss. The bands weight small increases most,
            // then small decreases, with a moderate increase only for the top value.
            int rand = random.generateRandomIntegerBetween(1, 11);
            int absIncorrectIntegerAnswer;
            if (rand <= 4) {
                absIncorrectIntegerAnswer = IntegerDeviation.decreaseIntegerByRelativelyLittle(random, absCorrectIntegerAnswer);
            } else if (rand <= 10) {
                absIncorrectIntegerAnswer = IntegerDeviation.increaseIntegerByRelativelyLittle(random, absCorrectIntegerAnswer);
            } else {
                absIncorrectIntegerAnswer = IntegerDeviation.increaseIntegerModerately(random, absCorrectIntegerAnswer);
            }

            int incorrectIntegerAnswer;
            if (correctIntegerAnswer > 0) {
                incorrectIntegerAnswer = absIncorrectIntegerAnswer;
            } else {    // correctIntegerAnswer < 0
                incorrectIntegerAnswer = -absIncorrectIntegerAnswer;
            }

            // The shift direction depends on the size of the correct value. Below 0.1 it goes
            // either way at random, below 1 the divisor grows tenfold, below 10 it shrinks, and
            // from 10 up it grows two times in three. For example, 2.5 (25 over 10) gets divisor
            // 1, so the trap shows 25.
            float absCorrectFloatAnswer = correctAnswer.getAbsoluteFloatValue();
            int trapDenominator = divisor;
            if (absCorrectFloatAnswer < 0.1) {
                if (random.coinTossResultIsHead()) {
                    trapDenominator *= 10;
                } else {
                    trapDenominator /= 10;
                }
            } else if (absCorrectFloatAnswer < 1) {
                trapDenominator *= 10;
            } else if (absCorrectFloatAnswer < 10) {
                trapDenominator /= 10;
            } else {
                if (random.oneChanceIn(3)) {
                    trapDenominator /= 10;
                } else {
                    trapDenominator *= 10;
                }
            }

            answers = new MyFloat[]{
                    new MyFloat(correctIntegerAnswer, trapDenominator, minDecimalPlaces),
                    new MyFloat(incorrectIntegerAnswer, divisor, minDecimalPlaces),
                    new MyFloat(incorrectIntegerAnswer, trapDenominator, minDecimalPlaces),
            };
        }

        return answers;
    }
}
