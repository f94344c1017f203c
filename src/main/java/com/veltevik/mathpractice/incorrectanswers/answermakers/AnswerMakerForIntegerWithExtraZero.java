/*
 * Builds integer answers by passing the inherited random source, the stored base answer and the
 * multiplier straight to BaseIntegerAnswers.
 */
package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.BaseIntegerAnswers;

/***
 * Integer answers built from a base answer and the given multiplier. */
public class AnswerMakerForIntegerWithExtraZero extends AnswerMaker {

    private int correctBaseAnswer;
    private int multiplier;

    AnswerMakerForIntegerWithExtraZero(int correctBaseAnswer, int multiplier) {
        this.correctBaseAnswer = correctBaseAnswer;
        this.multiplier = multiplier;
    }

    @Override
    public Answers createAnswers() {
        // No random trap choice is made here, so each call takes the same construction path, with
        // only the random source varying the result.
        return BaseIntegerAnswers.createIntegerAnswersWithExtraZeroMultiplier(random,
                correctBaseAnswer, multiplier);
    }
}
