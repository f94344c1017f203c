/*
 * Builds answer sets from AnswerMaker factories and the inequality wrapper, has each generate its
 * three wrong answers, and reads the four strings in the order correct, A, B, C. One Random seeded
 * with 7 serves all calls, so every run draws the same sequence and any failure repeats. Each case
 * runs 100 times to cover many draws. Signs are checked by a leading minus once braces are
 * removed.
 */
package com.veltevik.mathpractice.incorrectanswers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.veltevik.mathpractice.incorrectanswers.answermakers.AnswerMaker;
import com.veltevik.mathpractice.incorrectanswers.wrappers.EqIneqAnswers;
import com.veltevik.mathpractice.math.EquationOrInequalityType;
import com.veltevik.mathpractice.math.fractions.Fraction;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

/**
 * The four choices of a question: the wrong ones keep the right answer's sign and differ from
 * each other and from the right one.
 */
public class AnswerChoicesTest {

    /**
     * The generator is shared across calls, so changing the order or number of calls changes which
     * numbers each case sees.
     */
    private final RandomNumberGenerator random =
            RandomNumberGenerator.createStandardJavaRandomNumberGenerator(new Random(7));

    private List<String> choices(AnswerMaker maker) {
        // Each maker gets the shared generator before it creates answers, so its draws come from
        // the seeded sequence.
        maker.setRandom(random);
        return choices(maker.createAnswers());
    }

    private static List<String> choices(Answers answers) {
        // The wrong answers are generated here, before any getter reads them.
        answers.generateAndSetIncorrectAnswers();
        return Arrays.asList(answers.getCorrectAnswerString(), answers.getIncorrectAnswer_A_String(),
                answers.getIncorrectAnswer_B_String(), answers.getIncorrectAnswer_C_String());
    }

    private static void assertDistinct(List<String> choices) {
        assertEquals(choices.toString(), 4, new HashSet<String>(choices).size());
    }

    private static void assertAllNegative(List<String> choices) {
        for (String choice : choices) {
            // Braces are stripped first, so a minus that follows an opening brace still counts as
            // leading.
            assertTrue(choices.toString(), choice.replace("{", "").startsWith("-"));
        }
    }

    @Test
    public void wrongChoicesKeepTheSignAndStayDistinct() {
        // Displaying a fraction leaves it as it is, so a second display keeps the minus.
        Fraction fraction = new Fraction(-9, 4);
        String withWholePart = fraction.toJQMathFractionStringSimplifiedWithWholePart();
        assertTrue(withWholePart.contains("-2"));
        assertEquals(withWholePart, fraction.toJQMathFractionStringSimplifiedWithWholePart());
        String withoutWholePart = fraction.toJQMathStringSimplifiedWithoutWholePart();
        assertEquals("-9/4", withoutWholePart);
        assertEquals(withoutWholePart, fraction.toJQMathStringSimplifiedWithoutWholePart());

        for (int i = 0; i < 100; i++) {
            // 4x <= -9: the sign trap is x >= -2 1/4, not a positive number.
            List<String> inequality = choices(EqIneqAnswers.createAnswersWithInequalitySignTrap(
                    BaseFractionalAnswers.generateRegularFractionalAnswers(random, new Fraction(-9, 4)),
                    EquationOrInequalityType.LESS_OR_EQUALS));
            assertDistinct(inequality);
            // Index 1 holds incorrect answer A, which must contain -2, as the trap described above
            // does.
            assertTrue(inequality.toString(), inequality.get(1).contains("-2"));

            List<String> integers = choices(AnswerMaker.createForInteger(-12));
            assertAllNegative(integers);
            assertDistinct(integers);
            // For this decimal maker only the signs of the four choices are checked.
            assertAllNegative(choices(AnswerMaker.createForDecimal(-125, 100)));

            // These small inputs are checked for distinct choices only.
            assertDistinct(choices(AnswerMaker.createForDecimal(-1, 10)));
            assertDistinct(choices(AnswerMaker.createForIntegerWithExtraZeroAndDecimalTrap(-1, 100)));
        }
    }

    @Test
    public void aZeroAnswerGetsThreeOtherChoices() {
        // A zero right answer has no sign to keep; each maker must still produce three other
        // choices, all distinct.
        for (int i = 0; i < 100; i++) {
            // with a fake answer, or with none (0)
            assertDistinct(choices(AnswerMaker.createForNegativeDecimal(0, 10)));
            assertDistinct(choices(AnswerMaker.createForNegativeDecimal(0, 10, 0)));
            assertDistinct(choices(AnswerMaker.createForNegativeIntegerWithoutFakeAnswer(0)));
            assertDistinct(choices(AnswerMaker.createForIntegerWithExtraZeroAndNegativeTrap(0, 10)));
            assertDistinct(choices(AnswerMaker.createForIntegerWithExtraZeroAndDecimalTrap(0, 100)));
        }
    }
}
