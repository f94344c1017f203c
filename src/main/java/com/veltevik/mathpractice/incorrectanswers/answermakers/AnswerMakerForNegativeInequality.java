package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.BaseIntegerAnswers;
import com.veltevik.mathpractice.incorrectanswers.NumericAnswers;
import com.veltevik.mathpractice.incorrectanswers.wrappers.EqIneqAnswers;
import com.veltevik.mathpractice.math.EquationOrInequalityType;
import com.veltevik.mathpractice.utils.GlobalInts;

/***
 * Integer answers as equation or inequality, with possible negativity and
 * inequality sign traps. */
public class AnswerMakerForNegativeInequality extends AnswerMaker {

    private int correctAnswer;
    private int fakeAnswer;
    private EquationOrInequalityType typeForAnswer;

    AnswerMakerForNegativeInequality(int correctAnswer, int fakeAnswer,
                                     EquationOrInequalityType typeForAnswer) {
        this.correctAnswer = correctAnswer;
        this.fakeAnswer = fakeAnswer;
        this.typeForAnswer = typeForAnswer;
    }

    /**
     * With the sentinel, the fake is generated lazily on the first negativity-trap call.
     */
    public AnswerMakerForNegativeInequality(
            int correctAnswer, EquationOrInequalityType typeForAnswer) {
        this.correctAnswer = correctAnswer;
        // Use magic number to signify fake integer answer not yet given
        this.fakeAnswer = GlobalInts.SOME_RANDOM_IMPOSSIBLE_VALUE;
        this.typeForAnswer = typeForAnswer;
    }

    @Override
    public Answers createAnswers() {
        NumericAnswers<Integer> intAnswers;
        // Use plain integer answers one third of the time, and use answers with negativity trap
        // two thirds of the time
        if (random.oneChanceIn(3)) {
            intAnswers = BaseIntegerAnswers.createRegularAnswers(random, correctAnswer);
        } else {
            // This check runs before the sentinel is replaced, so it compares against the stored
            // value.
            if (Math.abs(correctAnswer) == Math.abs(fakeAnswer)) {
                throw new IllegalArgumentException(
                        "Correct and fake answer absolute values should differ");
            }
            // The generated fake is stored, so later calls on this instance reuse it.
            if (fakeAnswer == GlobalInts.SOME_RANDOM_IMPOSSIBLE_VALUE) {
                fakeAnswer = random.generateFakeAnswer(correctAnswer);
            }
            intAnswers = BaseIntegerAnswers.createAnswersWithNegativeTrap(random, correctAnswer,
                    fakeAnswer);
        }
        // For inequalities, use the inequality sign trap one time in three
        return typeForAnswer != EquationOrInequalityType.EQUALS && random.oneChanceIn(3) ?
                EqIneqAnswers.createAnswersWithInequalitySignTrap(intAnswers, typeForAnswer) :
                EqIneqAnswers.createRegularAnswers(intAnswers, typeForAnswer);
    }
}
