/*
 * Builds numeric answers for a decimal given as a coefficient and a divisor, choosing at random
 * between two answer styles.
 */
package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.BaseFloatAnswersForDecimalWrapper;

public class AnswerMakerForDecimal extends AnswerMaker {
    private int correctAnswerCoef;
    private int divisor;

    AnswerMakerForDecimal(int correctAnswerCoef, int divisor) {
        this.correctAnswerCoef = correctAnswerCoef;
        this.divisor = divisor;
    }

    @Override
    public Answers createAnswers() {
        // A head yields regular answers and a tail yields answers with a decimal trap. Both get
        // the same coefficient and divisor and 0 as the last argument, so repeated calls on one
        // maker can differ.
        return random.coinTossResultIsHead() ?
                BaseFloatAnswersForDecimalWrapper.createRegularAnswers(
                        random, correctAnswerCoef, divisor, 0
                ) :
                BaseFloatAnswersForDecimalWrapper.createAnswersWithDecimalTrap(
                        random, correctAnswerCoef, divisor, 0
                );
    }
}
