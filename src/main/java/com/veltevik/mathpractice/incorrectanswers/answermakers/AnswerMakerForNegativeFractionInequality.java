package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.BaseFractionalAnswers;
import com.veltevik.mathpractice.incorrectanswers.NumericAnswers;
import com.veltevik.mathpractice.incorrectanswers.wrappers.EqIneqAnswers;
import com.veltevik.mathpractice.math.EquationOrInequalityType;
import com.veltevik.mathpractice.math.fractions.Fraction;

/** Answers as equation or inequality of fractions, with possible negativity and
 * inequality sign traps. */
public class AnswerMakerForNegativeFractionInequality extends AnswerMaker {

    private Fraction correctAnswer;
    private Fraction fakeAnswer;
    private EquationOrInequalityType typeForAnswer;

    /**
     * fakeAnswer is used only when the negativity trap is chosen.
     */
    AnswerMakerForNegativeFractionInequality(Fraction correctAnswer, Fraction fakeAnswer,
                                             EquationOrInequalityType typeForAnswer) {
        this.correctAnswer = correctAnswer;
        this.fakeAnswer = fakeAnswer;
        this.typeForAnswer = typeForAnswer;
    }

    @Override
    public Answers createAnswers() {
        // Use plain fractional answers one third of the time, and answers with
        // negativity trap two thirds of the time
        NumericAnswers<Fraction> fractionAnswers;
        // There is a 1 in 3 chance of regular answers and a 2 in 3 chance of the negativity trap.
        if (random.oneChanceIn(3)) {
            fractionAnswers = BaseFractionalAnswers.generateRegularFractionalAnswers(random,
                    correctAnswer);
        } else {
            fractionAnswers = BaseFractionalAnswers.generateAnswersWithNegativityTrap(random,
                    correctAnswer, fakeAnswer);
        }
        // For inequalities, use the inequality sign trap one time in three
        return typeForAnswer != EquationOrInequalityType.EQUALS && random.oneChanceIn(3) ?
                EqIneqAnswers.createAnswersWithInequalitySignTrap(fractionAnswers, typeForAnswer) :
                EqIneqAnswers.createRegularAnswers(fractionAnswers, typeForAnswer);
    }
}
