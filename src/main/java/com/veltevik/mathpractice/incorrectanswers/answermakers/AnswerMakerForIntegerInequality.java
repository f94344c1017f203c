package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.BaseIntegerAnswers;
import com.veltevik.mathpractice.incorrectanswers.NumericAnswers;
import com.veltevik.mathpractice.incorrectanswers.wrappers.EqIneqAnswers;
import com.veltevik.mathpractice.math.EquationOrInequalityType;

/***
 * Answers as integer equation or inequality, with a possible inequality sign trap. */
public class AnswerMakerForIntegerInequality extends AnswerMaker {

    private int correctAnswer;
    private EquationOrInequalityType typeForAnswer;

    /**
     * The inequality sign trap is used only when typeForAnswer is not EQUALS; an EQUALS type
     * always gets regular answers.
     */
    AnswerMakerForIntegerInequality(int correctAnswer, EquationOrInequalityType typeForAnswer) {
        this.correctAnswer = correctAnswer;
        this.typeForAnswer = typeForAnswer;
    }

    /**
     * Regular integer answers are built first so that either wrapper path receives the same
     * distractors around correctAnswer.
     */
    @Override
    public Answers createAnswers() {
        // Create regular integer answers first
        NumericAnswers<Integer> intAnswers =
                BaseIntegerAnswers.createRegularAnswers(random, correctAnswer);
        // For inequalities, use the inequality sign trap one time in three
        return typeForAnswer != EquationOrInequalityType.EQUALS && random.oneChanceIn(3) ?
                EqIneqAnswers.createAnswersWithInequalitySignTrap(intAnswers, typeForAnswer) :
                EqIneqAnswers.createRegularAnswers(intAnswers, typeForAnswer);
    }
}
