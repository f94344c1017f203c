/*
 * Shared base for answers held as MyFloat values. It fixes the correct value through the
 * constructor and renders it and the three incorrect values with toString, leaving their
 * generation to subclasses.
 */
package com.veltevik.mathpractice.incorrectanswers;

import com.veltevik.mathpractice.utils.MyFloat;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

public abstract class BaseFloatAnswers extends NumericAnswers<MyFloat> {

    protected BaseFloatAnswers(RandomNumberGenerator random, MyFloat correctAnswer) {
        super(random, correctAnswer);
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
