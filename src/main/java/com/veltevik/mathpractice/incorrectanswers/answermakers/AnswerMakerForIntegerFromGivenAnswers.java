/*
 * Builds an integer answer set from a correct value and three incorrect values supplied by the
 * caller.
 */
package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.BaseIntegerAnswers;

public class AnswerMakerForIntegerFromGivenAnswers extends AnswerMaker {
    private int correctAnswer;
    private int incorrectA;
    private int incorrectB;
    private int incorrectC;

    public AnswerMakerForIntegerFromGivenAnswers(int correctAnswer, int incorrectA, int incorrectB, int incorrectC) {
        this.correctAnswer = correctAnswer;
        this.incorrectA = incorrectA;
        this.incorrectB = incorrectB;
        this.incorrectC = incorrectC;
    }

    @Override
    public Answers createAnswers() {
        // The inherited random generator is not passed on. This maker's result comes from the four
        // stored values alone, and setRandom has no effect on it.
        return BaseIntegerAnswers.createFromGivenAnswers(correctAnswer, incorrectA, incorrectB, incorrectC);
    }
}
