/*
 * Builds three wrong decimal answers that differ from the correct one only by a power of ten, as
 * if the decimal point were misplaced. The constructor passes the correct integer, its divisor and
 * the minimum decimal places to the base class. generateIncorrectAnswers reads those inherited
 * fields and draws from the shared random source. A zero answer is handed to the regular float
 * generator, because shifting zero gives zero again.
 */
package com.veltevik.mathpractice.incorrectanswers;

import com.veltevik.mathpractice.utils.MyFloat;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

public class FloatAnswersWithDecimalDifferences extends BaseFloatAnswersForDecimalWrapper {

    protected FloatAnswersWithDecimalDifferences(RandomNumberGenerator random, int correctIntegerAnswer, int divisor, int minDecimalPlaces) {
        super(random, correctIntegerAnswer, divisor, minDecimalPlaces);
    }

    @Override
    protected MyFloat[] generateIncorrectAnswers() {
        MyFloat[] answers;

        if (correctIntegerAnswer == 0) {
            answers = BaseFloatAnswersForDecimalWrapper.createRegularAnswers(random, correctIntegerAnswer, divisor, minDecimalPlaces).generateIncorrectAnswers();
        } else {
            // The draw picks one of four mixes. A value of 1 gives three larger answers, up to 4
            // gives two larger and one smaller, up to 7 gives one larger and two smaller, and
            // anything above gives three smaller.
            int rand = random.generateRandomIntegerBetween(1, 8);

            if (rand == 1) {    // scale the correct answer up by 10, 100 and 1000
                answers = new MyFloat[]{
                        new MyFloat(correctIntegerAnswer * 10, divisor, minDecimalPlaces),
                        new MyFloat(correctIntegerAnswer * 100, divisor, minDecimalPlaces),
                        new MyFloat(correctIntegerAnswer * 1000, divisor, minDecimalPlaces)
                };
            } else if (rand <= 4) {
                // Scaling down multiplies the divisor instead of dividing the integer, so no
                // digits are lost to integer division. For example, 25 with divisor 10 (2.5) gives
                // 25.0, 250.0 and 0.25 in this branch.
                answers = new MyFloat[]{    // scale the correct answer up by 10 and 100, and down by 10
                        new MyFloat(correctIntegerAnswer * 10, divisor, minDecimalPlaces),
                        new MyFloat(correctIntegerAnswer * 100, divisor, minDecimalPlaces),
                        new MyFloat(correctIntegerAnswer, divisor * 10, minDecimalPlaces)
                };
            } else if (rand <= 7) {
                answers = new MyFloat[]{    // scale the correct answer up by 10, and down by 10 and 100
                        new MyFloat(correctIntegerAnswer * 10, divisor, minDecimalPlaces),
                        new MyFloat(correctIntegerAnswer, divisor * 10, minDecimalPlaces),
                        new MyFloat(correctIntegerAnswer, divisor * 100, minDecimalPlaces)
                };
            } else {
                answers = new MyFloat[]{    // scale the correct answer down by 10, 100 and 1000
                        new MyFloat(correctIntegerAnswer, divisor * 10, minDecimalPlaces),
                        new MyFloat(correctIntegerAnswer, divisor * 100, minDecimalPlaces),
                        new MyFloat(correctIntegerAnswer, divisor * 1000, minDecimalPlaces)
                };
            }
        }

        return answers;
    }
}
