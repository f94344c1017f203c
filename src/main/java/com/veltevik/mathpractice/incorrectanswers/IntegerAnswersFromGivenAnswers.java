/*
 * Supplies a fixed set of three wrong integer answers chosen by the caller instead of generating
 * them. The base class holds the correct answer and the random source.
 */
package com.veltevik.mathpractice.incorrectanswers;

import com.veltevik.mathpractice.utils.RandomNumberGenerator;

public class IntegerAnswersFromGivenAnswers extends BaseIntegerAnswers {

    /**
     * These are returned in the order A, B, C on every call. Nulls and duplicates are passed
     * through without any check here.
     */
    Integer incorrectA;
    Integer incorrectB;
    Integer incorrectC;

    protected IntegerAnswersFromGivenAnswers(RandomNumberGenerator random, Integer correctAnswer, Integer incorrectA, Integer incorrectB, Integer incorrectC) {
        super(random, correctAnswer);
        this.incorrectA = incorrectA;
        this.incorrectB = incorrectB;
        this.incorrectC = incorrectC;
    }

    @Override
    protected Integer[] generateIncorrectAnswers() {
        return new Integer[]{incorrectA, incorrectB, incorrectC};
    }
}
