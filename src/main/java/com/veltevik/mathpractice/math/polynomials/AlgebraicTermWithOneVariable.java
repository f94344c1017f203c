/*
 * Models a nonzero integer coefficient times one variable power and prints it, dropping a
 * coefficient of exactly 1, so 1 and x with exponent 1 print as "x".
 */
package com.veltevik.mathpractice.math.polynomials;

public class AlgebraicTermWithOneVariable {

	public int constant;
	public VariableBaseWithExponent variableBaseWithExponent;

	public AlgebraicTermWithOneVariable(int constant,
			VariableBaseWithExponent variableBaseWithExponent) {
		if (constant == 0) {
			throw new IllegalArgumentException();
		}
		this.constant = constant;
		this.variableBaseWithExponent = variableBaseWithExponent;
	}

	@Override
	public String toString() {
		return (constant == 1 ? "" : Integer.toString(constant))
				+ variableBaseWithExponent.toString();
	}
}
