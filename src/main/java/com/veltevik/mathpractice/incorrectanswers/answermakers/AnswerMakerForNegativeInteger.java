package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.BaseIntegerAnswers;
import com.veltevik.mathpractice.utils.GlobalInts;

/***
 * Answers as integers, with a possible negativity trap. */
public class AnswerMakerForNegativeInteger extends AnswerMaker {

    int correctAnswer;
    int fakeAnswer;

    AnswerMakerForNegativeInteger(int correctAnswer, int fakeAnswer) {
        this.correctAnswer = correctAnswer;
        this.fakeAnswer = fakeAnswer;
    }

    /**
     * With the sentinel, the fake is generated on the first negativity-trap call and then kept.
     */
    public AnswerMakerForNegativeInteger(int correctAnswer) {
        this.correctAnswer = correctAnswer;
        // Use magic number to signify fake integer answer not yet given
        this.fakeAnswer = GlobalInts.SOME_RANDOM_IMPOSSIBLE_VALUE;
    }

    @Override
    public Answers createAnswers() {
        BaseIntegerAnswers answers;
        // Use plain integer answers two thirds of the time, and use answers with negativity trap
        // one third of the time
        if (!random.oneChanceIn(3)) {
            answers = BaseIntegerAnswers.createRegularAnswers(random, correctAnswer);
        } else {
            // The generated fake replaces the sentinel in the field, so every later trap call on
            // this instance reuses it.
            if (fakeAnswer == GlobalInts.SOME_RANDOM_IMPOSSIBLE_VALUE) {
                fakeAnswer = random.generateFakeAnswer(correctAnswer);
            }
            answers = BaseIntegerAnswers.createAnswersWithNegativeTrap(random, correctAnswer,
                    fakeAnswer);
        }
        return answers;
    }
}
