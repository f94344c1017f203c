package com.veltevik.mathpractice.utils;

import com.veltevik.mathpractice.math.EquationOrInequalityType;

public final class MathGlobs {

	public static final String PERCENT = "%";

	public static final String VARIABLE_X_WITH_SPACES = " x ";
	public static final String VARIABLE_X_SPACE_LEFT = " x";
	public static final String VARIABLE_X_SPACE_RIGHT = "x ";
	public static final String VARIABLE_X_NO_SPACES = "x";

	public static final String MULTIPLICATION_SIGN = " × ";
	public static final String MULTIPLICATION_SIGN_NO_SPACES = "×";
	public static final String ADDITION_SIGN = " + ";
	public static final String SUBTRACTION_SIGN = " - ";
	public static final String DIVISION_SIGN_COLON = " : ";
	public static final String DIVISION_SIGN_OBELUS = " ÷ ";
	/**
	 * Padded with spaces like the other operator signs so they can be joined directly between
	 * numbers.
	 */
	public static final String DIVISION_SIGN_SLASH = " / ";
	/**
	 * The division sign used by default; currently the same as the obelus.
	 */
	public static final String DIVISION_SIGN_MAIN = " ÷ ";
	public static final String EQUALS = EquationOrInequalityType.EQUALS.sign;
	public static final String MORE_OR_EQUALS_SIGN = " ≥ ";
	public static final String LESS_OR_EQUALS_SIGN = " ≤ ";

	public static final String IMPLIES = "⇒";
	public static final String IMPLIES_AND_IS_IMPLIED = "⇔";

	public static final String ARROW_DOWN = "↓";
	public static final String ARROW_UP = "↑";

	public static final String ARROW_FORWARD = "→";
	public static final String ARROW_BACK = "←";

	/**
	 * These escapes give each root its own sign; altering them changes what is displayed.
	 */
	public static final String SQUARE_ROOT = "\u00e2\u02c6\u0161";
	public static final String CUBE_ROOT = "\u00e2\u02c6\u203a";
	public static final String FOURTH_ROOT = "\u00e2\u02c6\u0153";

	/**
	 * Keys for stored question setup; changing a value breaks lookups made with the old one.
	 */
	public static final String IS_FRACTION = "is fraction";
	public static final String IS_EXTRA_ZERO_WRAPPER = "is extra zero wrapper";
	public static final String NEGATIVE_COEFFICIENT = "negative coefficient";

	// These constant Strings help determine how a linear equation looks at
	// its initial setup
	public static final String IS_ANSWER_ON_LEFT = "answer left";
	public static final String ANSWER_COEFFICIENT = "answer coef";
	public static final String KNOWN_COEFFICIENT = "known coef";

	// These constant Strings help determine how a linear equation-decimal
	// looks at its initial setup
	public static final String DECIMAL_SHIFT_OPTION = "decimality option";

	// These constant Strings help determine how a linear equation-fraction
	// looks at its initial setup
	public static final String NUMERATOR = "numerator";
	public static final String IS_X_NEGATIVE = "x negative";

	// These constant Strings help determine how a linear equation-negation
	// looks at its initial setup
	public static final String EQINEQ_OPTION = "eqineq op";
	public static final String NEGATION_OPTION = "negation op";
	public static final String SPECIAL_OPTION = "special option";
	public static final String SPECIAL_OPTION_EXTRA = "special option extra";

	// These String help determine where the unknown in an equation appears
	public static final String IS_UNKNOWN_ON_LEFT = "Unknown left";
	public static final String TYPE = "type";

	// These String help determine the corresponding quantities in write-up
	public static final String ADDEND_1 = "addend1";
	public static final String ADDEND_2 = "addend2";
	public static final String SUBTRAHEND = "subtrahend";
	public static final String MINUEND = "minuend";
	public static final String FACTOR_1 = "fact1";
	public static final String FACTOR_2 = "fact2";
	public static final String DIVISION = "div";
	public static final String DIVISOR_1 = "div 1";
	public static final String DIVISOR_2 = "div 2";
	public static final String DENOMINATOR = "denom";
	public static final String MULTIPLIER_1 = "mult 1";
	public static final String MULTIPLIER_2 = "mult 2";

	public static final String QUOTIENT = "quotient";
	public static final String SOLUTION = "solution";
	public static final String VARIATION = "variation";

	public static final String IS_EQUATION = "equation";

	// Letters used as algebraic variables
	public static final String ALGEBRA_X = "x";
	public static final String ALGEBRA_Y = "y";
	public static final String ALGEBRA_A = "a";
	public static final String ALGEBRA_B = "b";
}
