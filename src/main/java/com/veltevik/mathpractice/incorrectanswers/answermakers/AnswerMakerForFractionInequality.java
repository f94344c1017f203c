/*
 * Builds answers for an equation or inequality with a fractional solution. It always uses regular
 * fraction answers, then picks the sign presentation by type and chance.
 */
package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.BaseFractionalAnswers;
import com.veltevik.mathpractice.incorrectanswers.NumericAnswers;
import com.veltevik.mathpractice.incorrectanswers.wrappers.EqIneqAnswers;
import com.veltevik.mathpractice.math.EquationOrInequalityType;
import com.veltevik.mathpractice.math.fractions.Fraction;

public class AnswerMakerForFractionInequality extends AnswerMaker {
    private Fraction correctAnswer;
    private EquationOrInequalityType typeForAnswer;

    AnswerMakerForFractionInequality(Fraction correctAnswer, EquationOrInequalityType typeForAnswer) {
        this.correctAnswer = correctAnswer;
        this.typeForAnswer = typeForAnswer;
    }

    @Override
    public Answers createAnswers() {
        // No random choice is made at this step, unlike the decimal and extra-zero inequality
        // makers, which toss between two numeric styles.
        NumericAnswers<Fraction> fractionAnswers =
                BaseFractionalAnswers.generateRegularFractionalAnswers(
                        random, correctAnswer
                );

        // EQUALS skips the draw and always gets regular sign answers. For other types the sign
        // trap is used only when oneChanceIn(3) returns true, and regular answers otherwise.
        if (typeForAnswer == EquationOrInequalityType.EQUALS || !random.oneChanceIn(3)) {
            return EqIneqAnswers.createRegularAnswers(fractionAnswers, typeForAnswer);
        } else {
            return EqIneqAnswers.createAnswersWithInequalitySignTrap(fractionAnswers, typeForAnswer);
        }
    }
}
