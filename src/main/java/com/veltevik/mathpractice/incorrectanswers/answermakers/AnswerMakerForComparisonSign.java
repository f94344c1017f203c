/*
 * Builds comparison-sign answer sets from one correct EquationOrInequalityType and the inherited
 * generator.
 */
package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.EqualitySignAnswers;
import com.veltevik.mathpractice.math.EquationOrInequalityType;

public class AnswerMakerForComparisonSign extends AnswerMaker {
    /**
     * Package-private and set only by the constructor; every createAnswers call passes this same
     * type on.
     */
    EquationOrInequalityType correctType;

    public AnswerMakerForComparisonSign(EquationOrInequalityType correctType) {
        this.correctType = correctType;
    }

    @Override
    public Answers createAnswers() {
        return new EqualitySignAnswers(random, correctType);
    }
}
