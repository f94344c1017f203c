package com.veltevik.mathpractice.incorrectanswers;

import com.veltevik.mathpractice.utils.MathUtils;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

/**
 * Provides incorrect answers to int values that represent the answers
 * to questions that demand an integer answer.
 * Incorrect answers are slight deviations of the correct answer.
 */
public class RegularIntegerAnswers extends BaseIntegerAnswers {


    /**
     * Instantiator.
     *
     * @param random        number generator
     * @param correctAnswer the correct answer to the question
     */
    RegularIntegerAnswers(RandomNumberGenerator random, Integer correctAnswer) {
        super(random, correctAnswer);
    }


    /**
     * @return an array with three elements, which are the three incorrect answers to the question
     */
    @Override
    protected Integer[] generateIncorrectAnswers() {
        // The generated values are expected to be based on the magnitude of the answer.
        int[] generatedAnswers = MathUtils.generateIncorrectAnswers(random, correctAnswer);

        // The generated values are already on the correct answer's side of zero, so -12 yields
        // incorrect answers such as -13 rather than 13.
        return new Integer[]{generatedAnswers[0], generatedAnswers[1], generatedAnswers[2]};
    }

}
