/*
 * Decorates a NumericAnswers so each answer string, correct and incorrect alike, sits between a
 * fixed prefix and suffix; for example prefix "x = " and suffix " cm" turn 5 into "x = 5 cm".
 * Generating incorrect answers is delegated unchanged, and the strings are rebuilt from the
 * wrapped object on every call.
 */
package com.veltevik.mathpractice.incorrectanswers.wrappers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.NumericAnswers;

public class NumericAnswersWrapper implements Answers {
	
	NumericAnswers<?> numericAnswers;
	String            prefix;
	String            suffix;
	
	public NumericAnswersWrapper(NumericAnswers<?> numericAnswers, String prefix, String suffix) {
		this.numericAnswers = numericAnswers;
		this.prefix = prefix;
		this.suffix = suffix;
	}
	

	@Override
	public void generateAndSetIncorrectAnswers() { numericAnswers.generateAndSetIncorrectAnswers(); }

	@Override
	public String getCorrectAnswerString() { return prefix + numericAnswers.getCorrectAnswerString() + suffix; }

	@Override
	public String getIncorrectAnswer_A_String() {
		return prefix + numericAnswers.getIncorrectAnswer_A_String() + suffix;
	}

	@Override
	public String getIncorrectAnswer_B_String() {
		return prefix + numericAnswers.getIncorrectAnswer_B_String() + suffix;
	}

	@Override
	public String getIncorrectAnswer_C_String() {
		return prefix + numericAnswers.getIncorrectAnswer_C_String() + suffix;
	}

}
