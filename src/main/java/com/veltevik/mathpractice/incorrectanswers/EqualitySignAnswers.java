/*
 * Answers for choosing a comparison sign. It implements Answers directly with
 * EquationOrInequalityType values instead of numbers, takes the other two signs as incorrect
 * answers A and B, and sets C to NOT_SET. Getters return each value's sign, so
 * generateAndSetIncorrectAnswers must run before the incorrect getters are called, because those
 * fields start null.
 */
package com.veltevik.mathpractice.incorrectanswers;

import com.veltevik.mathpractice.math.EquationOrInequalityType;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

public class EqualitySignAnswers implements Answers {

    public EquationOrInequalityType incorrectAnswer_A, incorrectAnswer_B, incorrectAnswer_C;
    public RandomNumberGenerator random;
    public EquationOrInequalityType correctAnswer;

    public EqualitySignAnswers(RandomNumberGenerator random,
                               EquationOrInequalityType correctAnswer) {
        this.random = random;
        this.correctAnswer = correctAnswer;
    }

    @Override
    public void generateAndSetIncorrectAnswers() {
        // C is NOT_SET for all three accepted cases. Any other correct value, NOT_SET included,
        // reaches the default and throws, and a null correct answer makes the switch throw
        // NullPointerException.
        incorrectAnswer_C = EquationOrInequalityType.NOT_SET;
        switch (correctAnswer) {
            case EQUALS:
                this.incorrectAnswer_A = EquationOrInequalityType.LESS;
                this.incorrectAnswer_B = EquationOrInequalityType.MORE;
                break;
            case LESS:
                this.incorrectAnswer_A = EquationOrInequalityType.EQUALS;
                this.incorrectAnswer_B = EquationOrInequalityType.MORE;
                break;
            case MORE:
                this.incorrectAnswer_A = EquationOrInequalityType.LESS;
                this.incorrectAnswer_B = EquationOrInequalityType.EQUALS;
                break;
            default:
                throw new IllegalArgumentException("Unexpected " + correctAnswer);
        }
    }

    @Override
    public String getCorrectAnswerString() {
        return correctAnswer.sign;
    }

    @Override
    public String getIncorrectAnswer_A_String() {
        return incorrectAnswer_A.sign;
    }

    @Override
    public String getIncorrectAnswer_B_String() {
        return incorrectAnswer_B.sign;
    }

    @Override
    public String getIncorrectAnswer_C_String() {
        return incorrectAnswer_C.sign;
    }

}
