package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.BaseFloatAnswersForDecimalWrapper;
import com.veltevik.mathpractice.incorrectanswers.NumericAnswers;
import com.veltevik.mathpractice.incorrectanswers.wrappers.EqIneqAnswers;
import com.veltevik.mathpractice.math.EquationOrInequalityType;
import com.veltevik.mathpractice.utils.MyFloat;
import com.veltevik.mathpractice.utils.GlobalInts;

/** Decimal answers built from a coefficient and a divisor, as equation or inequality,
 * with possible decimal, negativity and inequality sign traps.
 * Supply either a valid integer for fakeIntegerAnswer or the sentinel GlobalInts.SOME_RANDOM_IMPOSSIBLE_VALUE:
 * fakeIntegerAnswer would then be replaced with a generated fake answer.
 * The absolute values of the correct and fake answers must differ when the
 * negativity trap is used. */
public class AnswerMakerForNegativeDecimalInequality extends AnswerMaker {

    private int correctIntegerAnswer;
    private int divisor;
    private int fakeIntegerAnswer;
    private EquationOrInequalityType typeForAnswer;

    /**
     * fakeIntegerAnswer may be the sentinel GlobalInts.SOME_RANDOM_IMPOSSIBLE_VALUE to request a generated fake.
     */
    AnswerMakerForNegativeDecimalInequality(
            int correctAnswerCoef, int divisor, int fakeIntegerAnswer,
            EquationOrInequalityType typeForAnswer) {
        this.correctIntegerAnswer = correctAnswerCoef;
        this.divisor = divisor;
        this.fakeIntegerAnswer = fakeIntegerAnswer;
        this.typeForAnswer = typeForAnswer;
    }

    AnswerMakerForNegativeDecimalInequality(int correctAnswerCoef, int divisor,
                                            EquationOrInequalityType typeForAnswer) {
        this.correctIntegerAnswer = correctAnswerCoef;
        this.divisor = divisor;
        // Use magic number to signify fake integer answer not yet given
        this.fakeIntegerAnswer = GlobalInts.SOME_RANDOM_IMPOSSIBLE_VALUE;
        this.typeForAnswer = typeForAnswer;
    }

    @Override
    public Answers createAnswers() {
        // choice is in 1..10: 1-3 regular, 4-6 decimal trap, 7-9 negativity trap, 10 both traps.
        int choice = random.generateRandomIntegerBetween(1, 10);
        NumericAnswers<MyFloat> floatAnswers;
        if (choice<=3) {
            floatAnswers = BaseFloatAnswersForDecimalWrapper.createRegularAnswers(random,
                    correctIntegerAnswer, divisor, 0);
        } else if (choice<=6) {
            floatAnswers = BaseFloatAnswersForDecimalWrapper.createAnswersWithDecimalTrap(random,
                    correctIntegerAnswer, divisor, 0);
        } else if (choice<=9) {
            // This check runs before the sentinel is replaced, so it compares against the stored
            // value, which may still be the sentinel.
            if (Math.abs(correctIntegerAnswer) == Math.abs(fakeIntegerAnswer)) {
                throw new IllegalArgumentException(
                        "Correct and fake answer absolute values should differ");
            }
            // Once generated, the fake is kept in the field and reused by every later
            // negativity-trap call on this instance.
            if (fakeIntegerAnswer == GlobalInts.SOME_RANDOM_IMPOSSIBLE_VALUE) {
                fakeIntegerAnswer = random.generateFakeAnswer(correctIntegerAnswer);
            }
            floatAnswers = BaseFloatAnswersForDecimalWrapper.createAnswersWithNegativeTrap(
                    random, correctIntegerAnswer, divisor, fakeIntegerAnswer, 0);
        } else {
            // The final 1/10 combines the decimal and negativity traps without a supplied fake.
            floatAnswers = BaseFloatAnswersForDecimalWrapper.createAnswersWithDecimalAndNegativeTraps(
                    random, correctIntegerAnswer, divisor, 0);
        }
        // For inequalities, use the inequality sign trap half the time
        return typeForAnswer != EquationOrInequalityType.EQUALS && random.coinTossResultIsHead() ?
                EqIneqAnswers.createAnswersWithInequalitySignTrap(floatAnswers, typeForAnswer) :
                EqIneqAnswers.createRegularAnswers(floatAnswers, typeForAnswer);
    }
}
