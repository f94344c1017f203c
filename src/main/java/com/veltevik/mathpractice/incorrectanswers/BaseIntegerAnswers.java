/*
 * Base for integer answers that renders all four with toString and offers a static factory for
 * each distractor strategy. Factories check their arguments before building a subclass. The
 * negative trap needs a fake whose absolute value differs from the correct one, and every
 * extra-zero multiplier variant needs a nonzero multiple of 10.
 */
package com.veltevik.mathpractice.incorrectanswers;

import com.veltevik.mathpractice.utils.RandomNumberGenerator;

public abstract class BaseIntegerAnswers extends NumericAnswers<Integer> {

    protected BaseIntegerAnswers(RandomNumberGenerator random, Integer correctAnswer) {
        super(random, correctAnswer);
    }

    public static BaseIntegerAnswers createRegularAnswers(RandomNumberGenerator random, Integer correctAnswer) {
        return new RegularIntegerAnswers(random, correctAnswer);
    }

    public static BaseIntegerAnswers createAnswersWithNegativeTrap(
            RandomNumberGenerator random, Integer correctAnswer, int fakeAnswer) {
        // Compares absolute values, so a correct 5 with a fake of -5 or 5 is rejected, while 5
        // with -7 is accepted.
        if (Math.abs(correctAnswer) == Math.abs(fakeAnswer)) {
            throw new IllegalArgumentException("Correct and fake answer absolute values should differ");
        }
        return new IntegerAnswersWithNegativeTrap(random, correctAnswer, fakeAnswer);
    }

    /**
     * The base answer and the multiplier are passed separately. checkMultiplier runs before
     * construction, so bad input fails here rather than inside the subclass.
     */
    public static BaseIntegerAnswers createIntegerAnswersWithExtraZeroMultiplier(
            RandomNumberGenerator random, int correctBaseAnswer, int multiplier) {
        checkMultiplier(multiplier);
        return new IntegerAnswersWithExtraZeroMultiplier(random, correctBaseAnswer, multiplier);
    }

    private static void checkMultiplier(int multiplier) {
        // The explicit zero test is needed because 0 % 10 is 0. With both tests, 30 and -20 pass,
        // while 25 and 0 throw.
        if (multiplier%10 != 0 || multiplier == 0) {
            throw new IllegalArgumentException("Multiplier is supposed to be multiple of 10, but was: "
                                               + multiplier);
        }
    }

    public static BaseIntegerAnswers createIntegerAnswersWithExtraZeroMultiplierAndDecimalTrap(
            RandomNumberGenerator random, int correctBaseAnswer, int multiplier) {
        checkMultiplier(multiplier);
        return new IntegerAnswersWithExtraZeroMultiplierAndDecimalTrap(random, correctBaseAnswer, multiplier);
    }

    public static BaseIntegerAnswers createIntegerAnswersWithExtraZeroMultiplierAndNegativeTrap(
            RandomNumberGenerator random, int correctBaseAnswer, int multiplier, int fakeBaseAnswer) {
        checkMultiplier(multiplier);
        return new IntegerAnswersWithExtraZeroMultiplierAndNegativeTrap(random, correctBaseAnswer, multiplier,
                fakeBaseAnswer);
    }

    public static BaseIntegerAnswers createFromGivenAnswers(
            int correctAnswer, int incorrectA, int incorrectB, int incorrectC) {
        // The three incorrect values come from the caller, and null is passed as the generator.
        return new IntegerAnswersFromGivenAnswers(null, correctAnswer, incorrectA, incorrectB, incorrectC);
    }

    @Override
    public String getCorrectAnswerString() {
        return correctAnswer.toString();
    }

    @Override
    public String getIncorrectAnswer_A_String() {
        return incorrectAnswer_A.toString();
    }

    @Override
    public String getIncorrectAnswer_B_String() {
        return incorrectAnswer_B.toString();
    }

    @Override
    public String getIncorrectAnswer_C_String() {
        return incorrectAnswer_C.toString();
    }

}
