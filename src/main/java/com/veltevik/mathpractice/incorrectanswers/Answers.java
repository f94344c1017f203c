/*
 * Contract for a multiple-choice item: the correct and three incorrect answers as display strings,
 * plus their generation.
 */
package com.veltevik.mathpractice.incorrectanswers;

public interface Answers {

    String getCorrectAnswerString();
    String getIncorrectAnswer_A_String();
    String getIncorrectAnswer_B_String();
    String getIncorrectAnswer_C_String();
    void generateAndSetIncorrectAnswers();

}
