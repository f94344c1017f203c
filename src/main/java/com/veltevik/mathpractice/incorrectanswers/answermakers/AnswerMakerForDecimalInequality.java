/*
 * Builds answers for an equation or inequality whose solution is a decimal, in two random steps.
 * The first step chooses the numeric answer style, and the second chooses whether the comparison
 * sign carries a trap.
 */
package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.BaseFloatAnswersForDecimalWrapper;
import com.veltevik.mathpractice.incorrectanswers.NumericAnswers;
import com.veltevik.mathpractice.incorrectanswers.wrappers.EqIneqAnswers;
import com.veltevik.mathpractice.math.EquationOrInequalityType;
import com.veltevik.mathpractice.utils.MyFloat;

public class AnswerMakerForDecimalInequality extends AnswerMaker {
    /**
     * Filled from the constructor's correctAnswerCoef and passed on as the coefficient next to
     * divisor.
     */
    private int correctIntegerAnswer;
    private int divisor;
    private EquationOrInequalityType typeForAnswer;

    AnswerMakerForDecimalInequality(int correctAnswerCoef, int divisor, EquationOrInequalityType typeForAnswer) {
        this.correctIntegerAnswer = correctAnswerCoef;
        this.divisor = divisor;
        this.typeForAnswer = typeForAnswer;
    }

    @Override
    public Answers createAnswers() {
        NumericAnswers<MyFloat> floatAnswers;
        // A head gives regular decimal answers; a tail gives the decimal-trap set.
        if (random.coinTossResultIsHead()) {
            floatAnswers = BaseFloatAnswersForDecimalWrapper.createRegularAnswers(
                    random, correctIntegerAnswer, divisor, 0
            );
        } else {
            floatAnswers = BaseFloatAnswersForDecimalWrapper.createAnswersWithDecimalTrap(
                    random, correctIntegerAnswer, divisor, 0
            );
        }

        // For EQUALS the short-circuit skips the second toss, so EQUALS always gets regular sign
        // answers and draws one fewer random value. For any other type, a head adds the
        // inequality-sign trap and a tail keeps regular answers.
        if (typeForAnswer == EquationOrInequalityType.EQUALS || !random.coinTossResultIsHead()) {
            return EqIneqAnswers.createRegularAnswers(floatAnswers, typeForAnswer);
        } else {
            return EqIneqAnswers.createAnswersWithInequalitySignTrap(floatAnswers, typeForAnswer);
        }
    }
}
