/*
 * Holds a correct and a fake two-variable algebraic term and turns them, with the inherited random
 * generator, into AlgebraicTermAnswers.
 */
package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.AlgebraicTermAnswers;
import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.math.polynomials.AlgebraicTermWithTwoVariables;

public class AnswerMakerForAlgebraicTermWithTwoVariables extends AnswerMaker {
    private AlgebraicTermWithTwoVariables correctTerm;
    private AlgebraicTermWithTwoVariables fakeTerm;

    public AnswerMakerForAlgebraicTermWithTwoVariables(AlgebraicTermWithTwoVariables correctTerm, AlgebraicTermWithTwoVariables fakeTerm) {
        this.correctTerm = correctTerm;
        this.fakeTerm = fakeTerm;
    }

    @Override
    public Answers createAnswers() {
        // Both stored term references are passed as they are, so the new answers share the same
        // term objects on every call.
        return new AlgebraicTermAnswers(random, correctTerm, fakeTerm);
    }
}
