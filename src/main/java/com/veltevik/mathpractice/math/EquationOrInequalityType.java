/*
 * Lists the relation signs placed between the variable and the answer, each stored with its
 * display spacing, plus a NOT_SET placeholder. getReversedType mirrors a relation's direction for
 * sign-trap distractors, and getRandomInequalityType draws an inequality for new exercises.
 */
package com.veltevik.mathpractice.math;

import com.veltevik.mathpractice.utils.RandomNumberGenerator;

/** Holds an equation or inequality type with its corresponding sign for use in exercises. */
public enum EquationOrInequalityType {
	EQUALS(" = "),
	LESS(" < "),
	LESS_OR_EQUALS(" \u2264 "),
	MORE(" > "),
	MORE_OR_EQUALS(" \u2265 "),
	NOT_SET("#");


	public String sign;
	

	private EquationOrInequalityType(String sign) { this.sign = sign; }
	
	
	/** Returns the equation or inequality type that is reversed. */
	public EquationOrInequalityType getReversedType() {
		EquationOrInequalityType result;
		// Reversal flips direction but keeps strictness, so LESS becomes MORE rather than
		// MORE_OR_EQUALS; EQUALS and NOT_SET map to themselves, and reversing twice returns the
		// original.
		switch (this) {
			case EQUALS:
				result = EQUALS;
				break;
			case LESS:
				result = MORE;
				break;
			case LESS_OR_EQUALS:
				result = MORE_OR_EQUALS;
				break;
			case MORE:
				result = LESS;
				break;
			case MORE_OR_EQUALS:
				result = LESS_OR_EQUALS;
				break;
			case NOT_SET:
				result = NOT_SET;
				break;
			default:
				throw new IllegalArgumentException("Unsupported type: " + this);
		}
		return result;
	}
	
	
	public static EquationOrInequalityType getRandomInequalityType(RandomNumberGenerator randomNumberGenerator) {
		EquationOrInequalityType result;
		// Of the eight values 1 to 8, three give LESS, three MORE, and one each the non-strict
		// signs; EQUALS and NOT_SET are never returned.
		int choice = randomNumberGenerator.generateRandomIntegerBetween(1, 8);
		if (choice <= 3) {
			result = LESS;
		} else if (choice <= 6) {
			result = MORE;
		} else if (choice == 7) {
			result = LESS_OR_EQUALS;
		} else {
			result = MORE_OR_EQUALS;
		}
		return result;
	}

}
