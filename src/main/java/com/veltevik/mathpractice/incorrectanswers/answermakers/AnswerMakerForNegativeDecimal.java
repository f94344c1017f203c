package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.BaseFloatAnswersForDecimalWrapper;
import com.veltevik.mathpractice.utils.GlobalInts;

/** Decimal answers built from a coefficient and a divisor, with possible decimal and
 * negativity traps.
 * Supply either a valid integer for fakeIntegerAnswer or the sentinel GlobalInts.SOME_RANDOM_IMPOSSIBLE_VALUE:
 * fakeIntegerAnswer then has no meaning and will be replaced by a generated fake answer. */
public class AnswerMakerForNegativeDecimal extends AnswerMaker {

    private int correctAnswerCoef;
    private int divisor;
    private int fakeIntegerAnswer;

    /**
     * A caller that passes GlobalInts.SOME_RANDOM_IMPOSSIBLE_VALUE here gets the same behaviour as the two-argument
     * constructor.
     */
    AnswerMakerForNegativeDecimal(int correctAnswerCoef, int divisor, int fakeIntegerAnswer) {
        this.correctAnswerCoef = correctAnswerCoef;
        this.divisor = divisor;
        this.fakeIntegerAnswer = fakeIntegerAnswer;
    }

    /**
     * The fake answer is left as the sentinel until the negativity branch first needs it.
     */
    public AnswerMakerForNegativeDecimal(int correctAnswerCoef, int divisor) {
        this.correctAnswerCoef = correctAnswerCoef;
        this.divisor = divisor;
        // Use magic number to signify fake integer answer not yet given
        fakeIntegerAnswer = GlobalInts.SOME_RANDOM_IMPOSSIBLE_VALUE;
    }

    @Override
    public Answers createAnswers() {
        // choice is in 1..10, giving 3/10 regular, 3/10 decimal trap, 3/10 negativity trap and
        // 1/10 both traps.
        int choice = random.generateRandomIntegerBetween(1, 10);
        BaseFloatAnswersForDecimalWrapper answers;
        if (choice<=3) {
            answers = BaseFloatAnswersForDecimalWrapper.createRegularAnswers(random,
                    correctAnswerCoef, divisor, 0);
        } else if (choice<=6) {
            answers = BaseFloatAnswersForDecimalWrapper.createAnswersWithDecimalTrap(random,
                    correctAnswerCoef, divisor, 0);
        } else if (choice<=9) {
            // The generated fake is stored in the field, so later calls on this instance reuse the
            // same fake instead of drawing a new one.
            if (fakeIntegerAnswer == GlobalInts.SOME_RANDOM_IMPOSSIBLE_VALUE) {
                fakeIntegerAnswer = random.generateFakeAnswer(correctAnswerCoef);
            }
            // Only this branch uses fakeIntegerAnswer; the combined-traps branch below does not
            // take one.
            answers = BaseFloatAnswersForDecimalWrapper.createAnswersWithNegativeTrap(
                    random, correctAnswerCoef, divisor, fakeIntegerAnswer, 0);
        } else {
            answers = BaseFloatAnswersForDecimalWrapper.createAnswersWithDecimalAndNegativeTraps(
                    random, correctAnswerCoef, divisor, 0);
        }
        return answers;
    }
}
