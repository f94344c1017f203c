package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.BaseIntegerAnswers;
import com.veltevik.mathpractice.incorrectanswers.NumericAnswers;
import com.veltevik.mathpractice.incorrectanswers.wrappers.EqIneqAnswers;
import com.veltevik.mathpractice.math.EquationOrInequalityType;

/***
 * Integer answers built from a base answer and the given multiplier, as equation or
 * inequality, with possible negativity, decimal and inequality sign traps. */
public class AnswerMakerForNegativeExtraZeroInequality extends AnswerMaker {

    private int correctBaseAnswer;
    private int multiplier;
    private EquationOrInequalityType typeForAnswer;

    AnswerMakerForNegativeExtraZeroInequality(int correctBaseAnswer, int multiplier,
                                                     EquationOrInequalityType typeForAnswer) {
        this.correctBaseAnswer = correctBaseAnswer;
        this.multiplier = multiplier;
        this.typeForAnswer = typeForAnswer;
    }

    @Override
    public Answers createAnswers() {
        NumericAnswers<Integer> intAnswers;
        // Generate random values for chances of each kind of trap; leftover values are used
        // for normal answers
        int choice = random.generateRandomIntegerBetween(1, 10);
        if (choice<=3) {
            // A new fake base answer is drawn on every negativity-trap call and is not kept.
            int baseFakeAnswer = random.generateFakeAnswer(correctBaseAnswer);
            intAnswers = BaseIntegerAnswers.createIntegerAnswersWithExtraZeroMultiplierAndNegativeTrap(
                    random, correctBaseAnswer, multiplier, baseFakeAnswer);
        } else if (choice<=6) {
            intAnswers = BaseIntegerAnswers.createIntegerAnswersWithExtraZeroMultiplierAndDecimalTrap(
                    random, correctBaseAnswer, multiplier);
        } else {
            intAnswers = BaseIntegerAnswers.createIntegerAnswersWithExtraZeroMultiplier(
                    random, correctBaseAnswer, multiplier);
        }

        // For inequalities, use the inequality sign trap half the time
        return typeForAnswer != EquationOrInequalityType.EQUALS && random.coinTossResultIsHead() ?
                EqIneqAnswers.createAnswersWithInequalitySignTrap(intAnswers, typeForAnswer) :
                EqIneqAnswers.createRegularAnswers(intAnswers, typeForAnswer);
    }
}
