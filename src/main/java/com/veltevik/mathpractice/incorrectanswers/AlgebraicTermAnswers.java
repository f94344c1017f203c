/*
 * Builds three wrong answers for a question whose answer is a two-variable algebraic term: a
 * constant times two variable-exponent factors. generateIncorrectAnswers either rearranges a
 * caller-supplied fake term or derives new constants and exponents from the correct term. The four
 * getters render the terms with toString. The correct answer, the generator and the incorrect
 * answer fields are inherited from NumericAnswers, and the fake term is held here for generation.
 */
package com.veltevik.mathpractice.incorrectanswers;

import com.veltevik.mathpractice.math.polynomials.AlgebraicTermWithTwoVariables;
import com.veltevik.mathpractice.math.polynomials.VariableBaseWithExponent;
import com.veltevik.mathpractice.utils.MathUtils;
import com.veltevik.mathpractice.utils.MiscMethods;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

import java.util.Arrays;

public class AlgebraicTermAnswers extends NumericAnswers<AlgebraicTermWithTwoVariables> {

    /**
     * Caller-supplied wrong term; it becomes a distractor source only when it passes the
     * eligibility check in generateIncorrectAnswers.
     */
    AlgebraicTermWithTwoVariables fakeAnswer;

    public AlgebraicTermAnswers(RandomNumberGenerator random, AlgebraicTermWithTwoVariables correctAnswer,
                                AlgebraicTermWithTwoVariables fakeAnswer) {
        super(random, correctAnswer);
        this.fakeAnswer = fakeAnswer;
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

    @Override
    protected AlgebraicTermWithTwoVariables[] generateIncorrectAnswers() {
        // The correct term's constant, variable names and exponents are copied out once. Variable
        // names are never changed, so every distractor keeps the same letters.
        int correctConstant = correctAnswer.constant;
        String variableLeft = correctAnswer.variableBaseWithExponent_1.variable;
        String variableRight = correctAnswer.variableBaseWithExponent_2.variable;
        int exponentLeft = correctAnswer.variableBaseWithExponent_1.exponent;
        int exponentRight = correctAnswer.variableBaseWithExponent_2.exponent;
        AlgebraicTermWithTwoVariables incorrectA, incorrectB, incorrectC;
        // the fake answer is usable only if both its constant and its exponents differ from the correct ones
        boolean useFakeAnswer =
                (correctConstant != fakeAnswer.constant && (exponentLeft != fakeAnswer.variableBaseWithExponent_1.exponent
                || exponentRight != fakeAnswer.variableBaseWithExponent_2.exponent))
                && !random.oneChanceIn(4);
        // Each distractor swaps in part of the fake. A keeps the correct constant with the fake
        // factors, B takes the fake constant with the correct factors, and C is the fake itself.
        // The eligibility test guarantees that B differs in its constant and A in at least one
        // exponent.
        if (useFakeAnswer) {
            incorrectA = new AlgebraicTermWithTwoVariables(correctConstant, fakeAnswer.variableBaseWithExponent_1,
                    fakeAnswer.variableBaseWithExponent_2);
            incorrectB = new AlgebraicTermWithTwoVariables(fakeAnswer.constant, correctAnswer.variableBaseWithExponent_1,
                    correctAnswer.variableBaseWithExponent_2);
            incorrectC = fakeAnswer;
        } else {
            int[] incorrectConstants;
            // A coin toss decides whether all three constants are wrong, or two are wrong and one
            // stays correct.
            boolean changeConstantInAllThreeIncorrectAnswers = random.coinTossResultIsHead();
            if (changeConstantInAllThreeIncorrectAnswers) {
                // A constant of 1 is moved up by three IntegerDeviation increases of different
                // sizes instead of going through MathUtils.generateIncorrectAnswers.
                if (correctConstant == 1) {
                    int a = IntegerDeviation.INCREASE_BY_FIVE_TO_TEN.deviate(random, correctConstant);
                    int b = IntegerDeviation.INCREASE_BY_THREE_OR_FOUR.deviate(random, correctConstant);
                    int c = IntegerDeviation.INCREASE_BY_ONE_OR_TWO.deviate(random, correctConstant);
                    incorrectConstants = new int[]{a, b, c};
                } else {
                    incorrectConstants = MathUtils.generateIncorrectAnswers(random, correctConstant);
                }
            } else {
                IntegerDeviation deviation;
                // One shared wrong constant is derived here. Constants of 5 or more may go down or
                // up, 3 and 4 go down by the smaller step or up, and anything below 3, including
                // zero and negatives, only goes up.
                if (correctConstant >= 5) {
                    if (random.coinTossResultIsHead()) {
                        deviation = IntegerDeviation.DECREASE_BY_ONE_TO_FOUR;
                    } else {
                        deviation = IntegerDeviation.INCREASE_BY_ONE_TO_THREE;
                    }
                } else if (correctConstant == 3 || correctConstant == 4) {
                    if (random.coinTossResultIsHead()) {
                        deviation = IntegerDeviation.DECREASE_BY_ONE_OR_TWO;
                    } else {
                        deviation = IntegerDeviation.INCREASE_BY_ONE_TO_THREE;
                    }
                } else {
                    deviation = IntegerDeviation.INCREASE_BY_ONE_OR_TWO;
                }
                int fakeConstant = deviation.deviate(random, correctConstant);
                // The correct constant is placed on exactly one of A, B or C; for example, with
                // constant 6, fake 8 and choice 2, the constants are 8, 6, 8. That term still
                // differs from the answer because every distractor gets at least one fake factor.
                int choice = random.generateRandomIntegerBetween(1, 3);
                if (choice == 1) {
                    incorrectConstants = new int[]{correctConstant, fakeConstant, fakeConstant};
                } else if (choice == 2) {
                    incorrectConstants = new int[]{fakeConstant, correctConstant, fakeConstant};
                } else {
                    incorrectConstants = new int[]{fakeConstant, fakeConstant, correctConstant};
                }
            }
            // One fake factor per side is generated and shared: the left one goes into A and C,
            // the right one into B and C, so C carries both.
            VariableBaseWithExponent fakeVariableBaseWithExponentLeft =
                    generateIncorrectVariableBaseWithExponent(variableLeft, exponentLeft);
            VariableBaseWithExponent fakeVariableBaseWithExponentRight =
                    generateIncorrectVariableBaseWithExponent(variableRight, exponentRight);
            MiscMethods.log("In AlgebraicTermAnswers; correctConstant = " + correctConstant
                            + ", incorrectConstants= " + Arrays.toString(incorrectConstants)
                            + "\nchangeConstantInAllThreeIncorrectAnswers = " + changeConstantInAllThreeIncorrectAnswers
                            + "\nuseFakeAnswer = " + useFakeAnswer);
            incorrectA = new AlgebraicTermWithTwoVariables(incorrectConstants[0], fakeVariableBaseWithExponentLeft,
                    correctAnswer.variableBaseWithExponent_2);
            incorrectB = new AlgebraicTermWithTwoVariables(incorrectConstants[1], correctAnswer.variableBaseWithExponent_1,
                    fakeVariableBaseWithExponentRight);
            incorrectC = new AlgebraicTermWithTwoVariables(incorrectConstants[2], fakeVariableBaseWithExponentLeft,
                    fakeVariableBaseWithExponentRight);
        }
        return new AlgebraicTermWithTwoVariables[]{incorrectA, incorrectB, incorrectC};
    }

    /**
     * Keeps the variable and picks an exponent from 0 to 3, passing the correct exponent to the
     * generator as the exception.
     */
    private VariableBaseWithExponent generateIncorrectVariableBaseWithExponent(String variable, int correctExponent) {
        return new VariableBaseWithExponent(variable,
                random.generateRandomIntegerInRangeWithException(0, 3, correctExponent));
    }

}
