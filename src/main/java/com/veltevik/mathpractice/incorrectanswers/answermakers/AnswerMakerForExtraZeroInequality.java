/*
 * Builds answers for an equation or inequality whose integer solution is described by a base
 * answer and a multiplier. The first random step chooses the numeric answer style, and the second
 * chooses how the comparison sign is shown.
 */
package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.BaseIntegerAnswers;
import com.veltevik.mathpractice.incorrectanswers.NumericAnswers;
import com.veltevik.mathpractice.incorrectanswers.wrappers.EqIneqAnswers;
import com.veltevik.mathpractice.math.EquationOrInequalityType;

public class AnswerMakerForExtraZeroInequality extends AnswerMaker {
    private int correctBaseAnswer;
    private int multiplier;
    private EquationOrInequalityType typeForAnswer;

    AnswerMakerForExtraZeroInequality(int correctBaseAnswer, int multiplier, EquationOrInequalityType typeForAnswer) {
        this.correctBaseAnswer = correctBaseAnswer;
        this.multiplier = multiplier;
        this.typeForAnswer = typeForAnswer;
    }

    @Override
    public Answers createAnswers() {
        NumericAnswers<Integer> integerAnswers;
        // A head gives the extra-zero multiplier answers and a tail the same kind with a decimal
        // trap. Both receive the base answer and multiplier unchanged.
        if (random.coinTossResultIsHead()) {
            integerAnswers = BaseIntegerAnswers.createIntegerAnswersWithExtraZeroMultiplier(
                    random, correctBaseAnswer, multiplier
            );
        } else {
            integerAnswers = BaseIntegerAnswers.createIntegerAnswersWithExtraZeroMultiplierAndDecimalTrap(
                    random, correctBaseAnswer, multiplier
            );
        }

        // EQUALS short-circuits past the second toss and always gets regular sign answers. Other
        // types get the inequality-sign trap on a head and regular answers on a tail.
        if (typeForAnswer == EquationOrInequalityType.EQUALS || !random.coinTossResultIsHead()) {
            return EqIneqAnswers.createRegularAnswers(integerAnswers, typeForAnswer);
        } else {
            return EqIneqAnswers.createAnswersWithInequalitySignTrap(integerAnswers, typeForAnswer);
        }
    }
}
