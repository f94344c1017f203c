package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.BaseIntegerAnswers;

/***
 * Integer answers built from a base answer and the given multiplier,
 * with a possible decimal trap. */
public class AnswerMakerForIntegerWithExtraZeroAndDecimalTrap extends AnswerMaker {

    private int correctBaseAnswer;
    private int multiplier;

    /**
     * The base answer and multiplier are kept so that both branches of createAnswers build from
     * the same values.
     */
    AnswerMakerForIntegerWithExtraZeroAndDecimalTrap(int correctBaseAnswer, int multiplier) {
        this.correctBaseAnswer = correctBaseAnswer;
        this.multiplier = multiplier;
    }

    /**
     * There is a 1 in 4 chance of the decimal-trap variant; otherwise this gives the same result
     * as the plain extra-zero maker.
     */
    @Override
    public Answers createAnswers() {
        // The extra trap occurs a quarter of the time
        return random.oneChanceIn(4) ?
                BaseIntegerAnswers.createIntegerAnswersWithExtraZeroMultiplierAndDecimalTrap(
                        random, correctBaseAnswer, multiplier) :
                BaseIntegerAnswers.createIntegerAnswersWithExtraZeroMultiplier(
                        random, correctBaseAnswer, multiplier);
    }
}
