package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.BaseIntegerAnswers;
import com.veltevik.mathpractice.incorrectanswers.NumericAnswers;
import com.veltevik.mathpractice.incorrectanswers.wrappers.NumericAnswersWrapper;

/***
 * Answers as integers, with a prefix and suffix. */
public class AnswerMakerForIntegerWrapper extends AnswerMaker {

    private int correctAnswer;
    private String prefix;
    private String suffix;

    /**
     * prefix and suffix are stored as given and only added around the numbers when the answers are
     * wrapped.
     */
    AnswerMakerForIntegerWrapper(int correctAnswer, String prefix, String suffix) {
        this.correctAnswer = correctAnswer;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public Answers createAnswers() {
        // Note integer traps are not used when prefix and suffix are included
        NumericAnswers<Integer> wrappedAnswers =
                BaseIntegerAnswers.createRegularAnswers(random, correctAnswer);
        // Only regular answers are wrapped, so no trap variant ever appears with a prefix or
        // suffix.
        return new NumericAnswersWrapper(wrappedAnswers, prefix, suffix);
    }
}
