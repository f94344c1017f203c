package com.veltevik.mathpractice.math.fractions;

import com.veltevik.mathpractice.display.JQMath;
import com.veltevik.mathpractice.utils.DivisibilityUtils;
import com.veltevik.mathpractice.utils.FloatToString;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

/**
 * This class represents a fraction with integer numerator and denominator
 */
public class Fraction {

	/** The numerator of this fraction */
	public int numerator;
	/** The denominator of this fraction */
	public int denominator;
	/**
	 * An array containing the combined numerators and denominators of the simple fractions
	 * that are used by {@link #getRandomSimpleFraction(RandomNumberGenerator)}<br></br>
	 * The numerator is the hundreds digit and the denominator is the number formed by
	 * the last two digits
	 */
	public static int[] SIMPLE_FRACTIONS = 
		{ 102, 103, 104, 105, 106, 107, 108, 109, 203, 205, 207, 209, 304, 305, 307, 308, 405,
			407, 409, 506, 507, 508, 509, 607, 708, 709, 809 };


	/**
	 * Initializes this fraction's numerator and denominator with the given respective values
	 * @param numerator the numerator
	 * @param denominator the denominator (must not be zero, but this is not checked in
	 * this method!)
	 */
	public Fraction(int numerator, int denominator) {
		this.numerator = numerator;
		this.denominator = denominator;
	}


	/*
	 * Methods
	 * 
	 */


	/**
	 * Makes this fraction reduced to lowest terms
	 */
	public void simplify() {
		int gcd = DivisibilityUtils.findGcd(numerator, denominator);
		numerator /= gcd;
		denominator /= gcd;
	}


	/**
	 * Determines whether this fraction is equal to the given fraction <i>frac</i>
	 * @param frac a fraction
	 * <br></br>
	 * @return true if this fraction is equal to <i>frac</i>
	 */
	public boolean equals(Fraction frac) {
		return (compareTo(frac) == 0);
	}

	/**
	 * Compares this fraction with the given fraction <i>frac</i>
	 * @param frac a fraction
	 * <br></br>
	 * @return 1 if this fraction is greater than <i>frac</i>, 0 if they are equal, -1 if
	 * this fraction is less than <i>frac</i>
	 */
	public int compareTo(Fraction frac) {
		// This is written in terms of multiplying values to avoid the use of floating
		// point values which could result in inaccuracies
		long t = (long) this.numerator * frac.denominator;
		long f = (long) frac.numerator * this.denominator;
		int result = 0;
		if (t > f) result = 1;
		else if (f > t) result = -1;
		// Cross-multiplying by a negative denominator turns the order around
		if ((this.denominator < 0) != (frac.denominator < 0)) result = -result;
		return result;
	}


	public boolean isWholeNumber() {
		return (denominator == 1);
	}

	/*
	 * JQ Math
	 * 
	 */

	/**
	 * Returns the JQ Math display for the fraction with the given values for the
	 * numerator and denominator
	 * 
	 * @param numerator the numerator
	 * @param denominator the denominator
	 * <br></br>
	 * @return the JQ Math display of this fraction (not reduced to simplest form); must be 
	 * appended to the string argument of JQ Math's {@code .html()} method
	 */
	public static String toJQMathStringNotSimplified(String numerator, String denominator) {
		return "{" + numerator + "} /{" + denominator + "}";
	}

	/**
	 * Returns the JQ Math display for the fraction with the given values for the
	 * numerator and denominator
	 * 
	 * @param numerator the numerator
	 * @param denominator the denominator
	 * <br></br>
	 * @return the JQ Math display of this fraction (not reduced to simplest form); must be 
	 * appended to the string argument of JQ Math's {@code .html()} method
	 */
	public static String toJQMathStringNotSimplified(int numerator, int denominator) {
		return "{" + numerator + "} /{" + denominator + "}";
	}
	
	/**
	 * Returns the JQ Math display for the fraction with the given values for the
	 * numerator and denominator, which may be negative
	 * 
	 * @param numerator the numerator (wrapped in parentheses if negative)
	 * @param denominator the denominator (wrapped in parentheses if negative)
	 * <br></br>
	 * @return the JQ Math display of this fraction (not reduced to simplest form); must be 
	 * appended to the string argument of JQ Math's {@code .html()} method
	 */
	public static String toJQMathStringNotSimplifiedInvolvingNegatives(String numerator, String denominator) {
		return JQMath.displayPossiblyNegative(numerator) + " / " + JQMath.displayPossiblyNegative(denominator);
	}

	/**
	 * Returns the JQ Math display for the fraction with the given values for the
	 * numerator and denominator
	 * 
	 * @param numerator the numerator
	 * @param denominator the denominator
	 * <br></br>
	 * @return the JQ Math display of this fraction (not reduced to simplest form) with a leading
	 * minus sign; must be appended to the string argument of JQ Math's {@code .html()} method
	 */
	public static String toJQMathStringNotSimplifiedPrefixedWithMinus(String numerator, String denominator) {
		return "-{" + numerator + "} /{" + denominator + "}";
	}

	/**
	 * Returns the JQ Math display for the fraction with the given values for the
	 * numerator and denominator
	 * 
	 * @param numerator the numerator
	 * @param denominator the denominator
	 * <br></br>
	 * @return the JQ Math display of this fraction (not reduced to simplest form) with a leading
	 * minus sign; must be appended to the string argument of JQ Math's {@code .html()} method
	 */
	public static String toJQMathStringNotSimplifiedPrefixedWithMinus(int numerator, int denominator) {
		return "-{" + numerator + "} /{" + denominator + "}";
	}



	/**
	 * Returns the JQ Math display for this fraction simplified to have a whole number part
	 * and a simple fraction part
	 * <br></br><br></br>
	 * (if the numerator and denominator are both negative, the returned string will show this fraction
	 * with both values positive; if only one of them is negative, then the negative sign will be
	 * prefixed to the entire fraction)
	 * 
	 * @return the JQ Math display of this fraction (simplified); must be appended to the string
	 * argument of JQ Math's {@code .html()} method
	 */
	public String toJQMathFractionStringSimplifiedWithWholePart() {
		boolean isNegative = false;
		// The absolute values are taken locally, so the fraction itself keeps its signs.
		int numerator = this.numerator, denominator = this.denominator;
		if (numerator < 0 || denominator < 0) {
			// If numerator and denominator are both negative, they have the same sign
			// when simplified so the result will be a positive fraction
			isNegative = !(numerator < 0 && denominator < 0);
			numerator = Math.abs(numerator);
			denominator = Math.abs(denominator);
		}
		String simplifiedSign = isNegative ? "-" : "";

		// Only the displayed values are reduced; the fields keep their unreduced values.
		int gcd = DivisibilityUtils.findGcd(numerator, denominator);
		int numer = numerator / gcd;
		int denum = denominator / gcd;

		// The resulting string is like "{3} 1/3", "48/49" or "{4}"
		String s;
		if (denum == 1)
			s = "\\id \"whole-part\" {" + simplifiedSign + numer + "}";
		else if (denum > numer)
			s = simplifiedSign + numer + "/" + denum;
		else {
			// Separate the whole number part
			int div = numer / denum;
			int mod = numer % denum;
			s = "\\id \"whole-part\" {" + simplifiedSign + div + "} " + mod + " / " + denum;
		}

		return s;
	}

	/**
	 * Returns the JQ Math display for this fraction simplified to be a simple fraction not involving a whole number part
	 * @return the JQ Math display of this fraction (simplified); must be appended to the string
	 * argument of JQ Math's {@code .html()} method
	 */

	public String toJQMathStringSimplifiedWithoutWholePart() {
		boolean isNegative = false;
		// As in the method above, the absolute values are taken locally.
		int numerator = this.numerator, denominator = this.denominator;
		if (numerator < 0 || denominator < 0) {
			// If numerator and denominator are both negative, they have the same sign
			// when simplified so the result will be a positive fraction
			isNegative = !(numerator < 0 && denominator < 0);
			numerator = Math.abs(numerator);
			denominator = Math.abs(denominator);
		}
		String simplifiedSign = isNegative ? "-" : "";

		int gcd = DivisibilityUtils.findGcd(numerator, denominator);
		int numer = numerator / gcd;
		int denum = denominator / gcd;

		// The resulting string is like "{3}" or "48/49"
		String s;
		if (denum == 1)
			s = "\\id \"whole-part\" {" + simplifiedSign + numer + "}";
		else 
			s = simplifiedSign + numer + "/" + denum;

		return s;
	}


	/**
	 * Returns the JQ Math display for this fraction with its current (not necessarily simplified) values for the 
	 * numerator and denominator
	 * 
	 * @return the JQ Math display of this fraction (not reduced to simplest form); must be 
	 * appended to the string argument of JQ Math's {@code .html()} method
	 */
	public String toJQMathStringNotSimplified() {
		return numerator + " / " + denominator;
	}


	/**
	 * Returns the JQ Math display for this fraction with if numerator and denominators 
	 * are fractions themselves
	 * 
	 * @return the JQ Math display of this fraction (not reduced to simplest form); must be 
	 * appended to the string argument of JQ Math's {@code .html()} method
	 */
	public String toJQMathStringNotSimplifiedWithDivisors(int numeratorDivisor, int denominatorDivisor) {
		return FloatToString.cutTrailingZeroes(numerator, numeratorDivisor) + " / " +
				FloatToString.cutTrailingZeroes(denominator, denominatorDivisor);
	}
	
	/**
	 * Returns the JQ Math display for this fraction that is expressed not in simplest form,
	 * involving possibly negative numerator and denominator
	 * 
	 * @return the JQ Math display of this fraction (not reduced to simplest form); must be 
	 * appended to the string argument of JQ Math's {@code .html()} method
	 */
	public String toJQMathStringNotSimplifiedInvolvingNegatives() {
		return JQMath.displayPossiblyNegative(numerator) + " / " + JQMath.displayPossiblyNegative(denominator);
	}
	
	/**
	 * Returns the JQ Math display for this fraction that is expressed not in simplest form,
	 * involving possibly negative numerator and denominator
	 * 
	 * @return the JQ Math display of this fraction (not reduced to simplest form); must be 
	 * appended to the string argument of JQ Math's {@code .html()} method
	 */
	public String toJQMathStringNotSimplifiedInvolvingNegatives(int numeratorDivisor, int denominatorDivisor) {
		return JQMath.displayPossiblyNegative(FloatToString.cutTrailingZeroes(numerator, numeratorDivisor))
				+ " / " + JQMath.displayPossiblyNegative(FloatToString.cutTrailingZeroes(denominator, denominatorDivisor));
	}


	/*
	 * Decimal representation (no JQ Math)
	 * 
	 */

	/**
	 * Returns the decimal representation of the given fraction, with a minimum and maximum number
	 * of decimal places (and, in case the decimal expansion exceeds the maximum number of decimal places, 
	 * specified by the given parameter, an ellipsis indicates that its value 
	 * is not entirely shown)
	 */
	public static String getDecimalRepresentation(int numerator, int denominator, 
			int minDecimalPlaces, int maxDecimalPlaces, 
			boolean roundLastDigitIfAppropriate, boolean appendEllipsis) {

		String s;

		// A zero denominator makes this modulo throw ArithmeticException.
		if (numerator % denominator == 0) {
			// Decimal expansion is integer, so no decimals needed
			s = Integer.toString(numerator/denominator);
			// Add decimal places if needed to meet the minimum number condition
			if (minDecimalPlaces > 0) {
				s += ".";
				for (int i = 1; i <= minDecimalPlaces; i++)
					s += "0";
			}
		} else {
			// The sign is written first and the digits are computed from the absolute values
			String sign = (numerator < 0) != (denominator < 0) ? "-" : "";
			numerator = Math.abs(numerator);
			denominator = Math.abs(denominator);
			// Keep the whole part (quotient of the division) for now and continue computing the decimals
			s = sign + numerator/denominator + ".";
			// This is the remainder
			int num = numerator - (numerator/denominator)*denominator;
			// Adding the denominator makes the quotient start with a 1, so that leading
			// zeroes of the decimals are kept; that 1 is removed again afterwards
			num += denominator;
			int div;
			int thisDividend = num;
			// Shift the remainder by the maximum number of decimal places
			for (int i = 1; i <= maxDecimalPlaces; i++)
				thisDividend *= 10;
			if (thisDividend % denominator == 0) {
				div = thisDividend / denominator;
				// Strip trailing zeroes (appended when constructing "thisDividend" above)
				while (div % 10 == 0)
					div /= 10;
				s += removeLeadingOne(div);
			} else {
				// The decimal expansion is longer than the maximum number of decimal places
				if (roundLastDigitIfAppropriate) {
					// Get one more digit to decide on rounding
					int integerDiv = (thisDividend*10) / denominator;
					boolean lastDigitLessthan5 = (integerDiv % 10 < 5); 
					if (lastDigitLessthan5)
						div = integerDiv / 10;
					else {
						// Round up the last shown digit; a carry into the leading 1 makes it 2
						// and goes to the whole part
						div = (integerDiv / 10) + 1;
						if (Integer.toString(div).charAt(0) == '2')
							s = sign + (numerator/denominator + 1) + ".";
					}
				} else
					div = thisDividend / denominator;
				s += removeLeadingOne(div);
				if (appendEllipsis)
					s += "...";
			}
		}
		return s;

	}

	/**
	 * Given a number that will be in the form like "1050000" (or "10504690233"), returns
	 * a string with the value without the leading '1', such as "050000" (or "0504690233")
	 */
	private static String removeLeadingOne(int div) {
		// The first character is dropped without checking it, so div must start with the marker
		// digit 1.
		String s = Integer.toString(div);
		return s.substring(1);
	}



	/*
	 * Simple fractions' methods
	 */


	/**
	 * Generates and returns a random simple fraction from the array of fractions defined by {@link #SIMPLE_FRACTIONS}
	 * <br></br> <br></br>
	 * 
	 * @param random the object used in generating random values
	 * @return a randomized simple fraction from the fractions defined by {@link #SIMPLE_FRACTIONS}
	 */
	public static final Fraction getRandomSimpleFraction(RandomNumberGenerator random) {
		final int len = SIMPLE_FRACTIONS.length;
		// Both bounds are passed as indexes, so the random generator is expected to include its
		// upper bound.
		int n = SIMPLE_FRACTIONS[random.generateRandomIntegerBetween(0, len - 1)];
		// Example: 305 decodes to numerator 3 and denominator 5. This works only while every entry
		// has a two-digit denominator.
		int num = n / 100;
		int denom = n % 100;
		return new Fraction(num, denom);
	}


	public Fraction createNewNegatedFraction() {
		// The negation is put on the numerator, so the denominator's sign does not change.
		return new Fraction(-numerator, denominator);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Fraction [numerator=").append(numerator)
		.append(", denominator=").append(denominator).append("]");
		return builder.toString();
	}



}
