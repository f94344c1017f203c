/*
 * Turns the wrapped numeric answers into inequality choices where the reversed sign is a
 * distractor. Incorrect A is the correct number with the reversed sign; B and C both use the same
 * numeric incorrect answer, picked by choice, B with the real sign and C with the reversed one.
 * For LESS with correct 4, choice 2 and numeric incorrect B of 7, the four strings are x < 4, x >
 * 4, x < 7 and x > 7.
 */
package com.veltevik.mathpractice.incorrectanswers.wrappers;

import com.veltevik.mathpractice.incorrectanswers.NumericAnswers;
import com.veltevik.mathpractice.math.EquationOrInequalityType;

/** Inequality answers where some incorrect answers use the reversed sign as a trap. */
public class InequalityAnswersWithSignTrap extends EqIneqAnswers {

	private int choice = 0;
	

	protected InequalityAnswersWithSignTrap(NumericAnswers<?> answers, EquationOrInequalityType type) {
		super(answers, type);
		// Picked once per instance from the wrapped answers' own generator, so B and C keep
		// pointing at the same numeric incorrect answer on every call.
		choice = answers.random.generateRandomIntegerBetween(1, 3);
	}
	
	
	@Override
	public String getIncorrectAnswer_A_String() {
		return getVariableAndReversedSign() + numericAnswers.getCorrectAnswerString();
	}
	
	@Override
	public String getIncorrectAnswer_B_String() {
		String result;
		switch (choice) {
			case 1:
				result = super.getVariableAndSign() + numericAnswers.getIncorrectAnswer_A_String();
				break;
			case 2:
				result = super.getVariableAndSign() + numericAnswers.getIncorrectAnswer_B_String();
				break;
			case 3:
				result = super.getVariableAndSign() + numericAnswers.getIncorrectAnswer_C_String();
				break;
			default:
				throw new IllegalArgumentException("Should correspond to one of three incorrect answers");
		}
		return result;
	}
	
	@Override
	public String getIncorrectAnswer_C_String() {
		String result;
		switch (choice) {
			case 1:
				result = getVariableAndReversedSign() + numericAnswers.getIncorrectAnswer_A_String();
				break;
			case 2:
				result = getVariableAndReversedSign() + numericAnswers.getIncorrectAnswer_B_String();
				break;
			case 3:
				result = getVariableAndReversedSign() + numericAnswers.getIncorrectAnswer_C_String();
				break;
			default:
				throw new IllegalArgumentException("Should correspond to one of three incorrect answers");
		}
		return result;
	}
	

	private String getVariableAndReversedSign() { return "x" + type.getReversedType().sign; }

}
