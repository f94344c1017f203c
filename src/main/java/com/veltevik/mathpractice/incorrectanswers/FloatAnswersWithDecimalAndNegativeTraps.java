/*
 * Distractors combine a sign trap with a decimal-point trap: the negated correct value, the same
 * integer over a divisor shifted by a factor of ten, and the negative of that.
 */
package com.veltevik.mathpractice.incorrectanswers;

import com.veltevik.mathpractice.utils.MyFloat;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

public class FloatAnswersWithDecimalAndNegativeTraps extends BaseFloatAnswersForDecimalWrapper {

    protected FloatAnswersWithDecimalAndNegativeTraps(RandomNumberGenerator random, int correctIntegerAnswer,
                                                      int divisor, int minDecimalPlaces) {
        super(random, correctIntegerAnswer, divisor, minDecimalPlaces);
    }

    @Override
    protected MyFloat[] generateIncorrectAnswers() {
        MyFloat[] result;
        // Zero falls back to regular distractors, because negating zero gives no distinct value.
        if (correctIntegerAnswer == 0) {
            result = BaseFloatAnswersForDecimalWrapper.createRegularAnswers(random, correctIntegerAnswer, divisor,
                    minDecimalPlaces).generateIncorrectAnswers();
        } else {
            float absoluteCorrectFloatAnswer = correctAnswer.getAbsoluteFloatValue();
            int trapDivisor = divisor;
            // The shift depends on the size of the correct value. For example, 25 over divisor 10
            // is 2.5, which is below 10, so the divisor becomes 1 and the distractors are -2.5, 25
            // and -25.
            if (absoluteCorrectFloatAnswer < 0.1) {
                if (random.coinTossResultIsHead()) {
                    trapDivisor *= 10;
                } else {
                    trapDivisor /= 10;
                }
            } else if (absoluteCorrectFloatAnswer < 1) {
                trapDivisor *= 10;
            } else if (absoluteCorrectFloatAnswer < 10) {
                trapDivisor /= 10;
            } else {
                if (random.oneChanceIn(3)) {
                    trapDivisor /= 10;
                } else {
                    trapDivisor *= 10;
                }
            }
            // Both trap values use 0 as their minimum decimal places, not the stored
            // minDecimalPlaces.
            result = new MyFloat[]{correctAnswer.negate(), new MyFloat(correctIntegerAnswer, trapDivisor, 0),
                    new MyFloat(-correctIntegerAnswer, trapDivisor, 0)};
        }
        return result;
    }

}
