/*
 * Pairs a variable name with an integer exponent and prints it as text or superscript markup.
 * Equality uses both name and exponent, a null name is allowed, and hashCode matches.
 */
package com.veltevik.mathpractice.math.polynomials;

import com.veltevik.mathpractice.utils.HTMLHelper;

public class VariableBaseWithExponent {

	public String variable;
	public int exponent;

	public VariableBaseWithExponent(String variable, int exponent) {
		this.variable = variable;
		this.exponent = exponent;
	}

	@Override
	public String toString() {
		// Exponent 0 prints nothing, so the power vanishes from a term; exponent 1 prints the bare
		// name; and x with 3 gives "x<sup><small>3</small></sup>".
		return exponent == 0 ? "" : exponent == 1 ? variable : HTMLHelper
				.getBaseWithExponent(variable, exponent);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + exponent;
		result = prime * result
				+ ((variable == null) ? 0 : variable.hashCode());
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
		VariableBaseWithExponent other = (VariableBaseWithExponent) obj;
		if (exponent != other.exponent)
			return false;
		if (variable == null) {
			if (other.variable != null)
				return false;
		} else if (!variable.equals(other.variable))
			return false;
		return true;
	}
}
