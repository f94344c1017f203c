/*
 * Works like the plain decimal maker, except that its two choices are a decimal-trap set and a
 * decimal-differences set, with no regular answers.
 */
package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.BaseFloatAnswersForDecimalWrapper;

public class AnswerMakerForDecimalDifferences extends AnswerMaker {
    private int correctAnswerCoef;
    private int divisor;

    AnswerMakerForDecimalDifferences(int correctAnswerCoef, int divisor) {
        this.correctAnswerCoef = correctAnswerCoef;
        this.divisor = divisor;
    }

    @Override
    public Answers createAnswers() {
        // When oneChanceIn(3) returns true the decimal-trap set is built, otherwise the
        // decimal-differences set. Both get 0 as the last argument, where the wrapper form of this
        // maker passes its minDecimalPlaces.
        return random.oneChanceIn(3) ?
                BaseFloatAnswersForDecimalWrapper.createAnswersWithDecimalTrap(
                        random, correctAnswerCoef, divisor, 0
                ) :
                BaseFloatAnswersForDecimalWrapper.createAnswersWithDecimalDifferences(
                        random, correctAnswerCoef, divisor, 0
                );
    }
}
