/*
 * Builds regular integer answers around one correct value using the inherited random generator.
 */
package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.BaseIntegerAnswers;

public class AnswerMakerForInteger extends AnswerMaker {
    private int correctAnswer;

    AnswerMakerForInteger(int correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    @Override
    public Answers createAnswers() {
        // Each call builds a new answer set, and random must be set beforehand.
        return BaseIntegerAnswers.createRegularAnswers(random, correctAnswer);
    }
}
