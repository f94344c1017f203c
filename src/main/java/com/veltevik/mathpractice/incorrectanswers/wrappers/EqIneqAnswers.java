/*
 * Adapts a NumericAnswers into Answers for an equation or inequality by putting "x" and the type's
 * sign in front of every answer string, so a numeric answer 5 with LESS becomes "x < 5".
 * Generating incorrect answers is passed straight to the wrapped object, and every getter reads
 * its current strings. The two factories choose between this plain prefixing and a subclass that
 * swaps in reversed signs for some incorrect answers.
 */
package com.veltevik.mathpractice.incorrectanswers.wrappers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.NumericAnswers;
import com.veltevik.mathpractice.math.EquationOrInequalityType;

/** Answers for an equation or inequality, each prefixed with the variable and the sign. */
public class EqIneqAnswers implements Answers {
	
	NumericAnswers<?>        numericAnswers;
	EquationOrInequalityType type;
	
	protected EqIneqAnswers(NumericAnswers<?> answers, EquationOrInequalityType type) {
		this.numericAnswers = answers;
		this.type = type;
	}
	
	
	public static EqIneqAnswers createRegularAnswers(NumericAnswers<?> answers, EquationOrInequalityType type) {
		return new EqIneqAnswers(answers, type);
	}
	
	/** For inequalities: some incorrect answers use the reversed sign as a trap. */
	public static EqIneqAnswers createAnswersWithInequalitySignTrap(NumericAnswers<?> answers,
	                                                                EquationOrInequalityType type) {
		return new InequalityAnswersWithSignTrap(answers, type);
	}
	

	@Override
	public void generateAndSetIncorrectAnswers() { numericAnswers.generateAndSetIncorrectAnswers(); }

	@Override
	public String getCorrectAnswerString() { return getVariableAndSign() + numericAnswers.getCorrectAnswerString(); }

	@Override
	public String getIncorrectAnswer_A_String() {
		return getVariableAndSign() + numericAnswers.getIncorrectAnswer_A_String();
	}
	
	@Override
	public String getIncorrectAnswer_B_String() {
		return getVariableAndSign() + numericAnswers.getIncorrectAnswer_B_String();
	}
	
	@Override
	public String getIncorrectAnswer_C_String() {
		return getVariableAndSign() + numericAnswers.getIncorrectAnswer_C_String();
	}
	

	/**
	 * Uses the sign text as stored in the enum, including its surrounding spaces; protected so the
	 * sign-trap subclass can build the unreversed prefix the same way.
	 */
	protected String getVariableAndSign() { return "x" + type.sign; }

}
