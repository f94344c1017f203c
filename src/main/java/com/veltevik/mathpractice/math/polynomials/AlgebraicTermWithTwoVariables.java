/*
 * Models a nonzero integer coefficient times two variable powers and prints it as text with
 * superscript markup. equals and hashCode both use the constant and both powers and accept null
 * powers, so equal terms hash alike in sets and maps. toString, by contrast, dereferences both
 * powers and needs them non-null.
 */
package com.veltevik.mathpractice.math.polynomials;

public class AlgebraicTermWithTwoVariables {

	public int constant;
	public VariableBaseWithExponent variableBaseWithExponent_1;
	public VariableBaseWithExponent variableBaseWithExponent_2;

	public AlgebraicTermWithTwoVariables(int constant,
			VariableBaseWithExponent variableBaseWithExponent_1,
			VariableBaseWithExponent variableBaseWithExponent_2) {
		if (constant == 0) {
			throw new IllegalArgumentException();
		}
		this.constant = constant;
		this.variableBaseWithExponent_1 = variableBaseWithExponent_1;
		this.variableBaseWithExponent_2 = variableBaseWithExponent_2;
	}

	@Override
	public String toString() {
		// With both exponents zero the term is a bare number, so the constant prints even when it
		// is 1: constant 1 with x⁰ and y⁰ gives "1", not an empty string.
		if (variableBaseWithExponent_1.exponent == 0
				&& variableBaseWithExponent_2.exponent == 0) {
			return Integer.toString(constant);
		} else {
			// A zero-exponent power prints empty, so constant 1 with x¹ and y⁰ gives "x", and -2
			// with x² and y¹ gives "-2", then the x markup, then "y".
			return (constant == 1 ? "" : Integer.toString(constant))
					+ variableBaseWithExponent_1.toString()
					+ variableBaseWithExponent_2.toString();
		}
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + constant;
		result = prime
				* result
				+ ((variableBaseWithExponent_1 == null) ? 0
						: variableBaseWithExponent_1.hashCode());
		result = prime
				* result
				+ ((variableBaseWithExponent_2 == null) ? 0
						: variableBaseWithExponent_2.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AlgebraicTermWithTwoVariables other = (AlgebraicTermWithTwoVariables) obj;
		if (constant != other.constant)
			return false;
		if (variableBaseWithExponent_1 == null) {
			if (other.variableBaseWithExponent_1 != null)
				return false;
		} else if (!variableBaseWithExponent_1
				.equals(other.variableBaseWithExponent_1))
			return false;
		if (variableBaseWithExponent_2 == null) {
			if (other.variableBaseWithExponent_2 != null)
				return false;
		} else if (!variableBaseWithExponent_2
				.equals(other.variableBaseWithExponent_2))
			return false;
		return true;
	}
}
