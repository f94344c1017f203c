package com.veltevik.mathpractice.incorrectanswers;

import com.veltevik.mathpractice.utils.MyFloat;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

/**
 * Incorrect decimal answers are produced as integer answers and then divided, so each one has the
 * same scale as the correct answer.
 */
public class RegularFloatAnswers extends BaseFloatAnswersForDecimalWrapper {


    /**
     * Instantiator.
     *
     * @param random               number generator used to generate the incorrect answers
     * @param correctIntegerAnswer the correct answer to the question
     * @param divisor              factor by which the correctIntegerAnswer must be divided to reach the final answer
     * @param minDecimalPlaces     minimum number of decimal places to display
     */
    protected RegularFloatAnswers(RandomNumberGenerator random, Integer correctIntegerAnswer,
                                  int divisor, int minDecimalPlaces) {
        super(random, correctIntegerAnswer, divisor, minDecimalPlaces);
    }


    @Override
    protected MyFloat[] generateIncorrectAnswers() {
        // Regular integer deviations are applied to the undivided integer; 1234 with divisor 100
        // may become 1236, displayed as 12.36.
        Integer[] integerAnswers = BaseIntegerAnswers.createRegularAnswers(random, correctIntegerAnswer).generateIncorrectAnswers();
        return new MyFloat[]{
                new MyFloat(integerAnswers[0], divisor, minDecimalPlaces),
                new MyFloat(integerAnswers[1], divisor, minDecimalPlaces),
                new MyFloat(integerAnswers[2], divisor, minDecimalPlaces),
        };
    }

}
