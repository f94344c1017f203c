package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.BaseIntegerAnswers;

/***
 * Integer answers built from a base answer and the given multiplier,
 * with a possible negativity trap. */
public class AnswerMakerForIntegerWithExtraZeroAndNegativeTrap extends AnswerMaker {

    private int correctBaseAnswer;
    private int multiplier;

    AnswerMakerForIntegerWithExtraZeroAndNegativeTrap(int correctBaseAnswer, int multiplier) {
        this.correctBaseAnswer = correctBaseAnswer;
        this.multiplier = multiplier;
    }

    /**
     * There is a 1 in 3 chance of the negativity trap. Its fake base answer is generated fresh on
     * each such call and is never stored.
     */
    @Override
    public Answers createAnswers() {
        BaseIntegerAnswers answers;
        // The extra trap occurs a third of the time
        if (random.oneChanceIn(3)) {
            // The fake is derived from the base answer rather than the multiplied value, and the
            // multiplier is applied afterwards.
            int baseFakeAnswer = random.generateFakeAnswer(correctBaseAnswer);
            answers = BaseIntegerAnswers.createIntegerAnswersWithExtraZeroMultiplierAndNegativeTrap(
                    random, correctBaseAnswer, multiplier, baseFakeAnswer);
        } else {
            answers = BaseIntegerAnswers.createIntegerAnswersWithExtraZeroMultiplier(
                    random, correctBaseAnswer, multiplier);
        }
        return answers;
    }
}
