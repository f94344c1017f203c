/*
 * Formats floats, fractions and millisecond counts as display text, either dropping needless
 * trailing zeros or fixing the number of decimals. The fraction overloads that test numerator %
 * denominator first throw ArithmeticException on a zero denominator.
 */
package com.veltevik.mathpractice.utils;

import android.annotation.SuppressLint;

import java.text.DecimalFormat;

public final class FloatToString {

	@SuppressLint("DefaultLocale")
	public static String cutTrailingZeroes(float d) {
		// Whole values print as integers and others through Float.toString: 2.0f gives "2", and
		// 2.5f gives "2.5".
		return d == (int) d ? String.format("%d", (int) d) : String.format(
				"%s", d);
	}

	// Achieves what cutTrailingZeroes(float) does, but avoids possible
	// rounding errors.
	@SuppressLint("DefaultLocale")
	public static String cutTrailingZeroes(int numerator, int denominator) {
		return numerator % denominator == 0 ? Integer.toString(numerator
				/ denominator) : cutTrailingZeroes((float) numerator
				/ denominator);
	}

	// Like cutTrailingZeroes(int, int), but a whole result keeps its ".0".
	@SuppressLint("DefaultLocale")
	public static String cutTrailingZeroesLeaveFirstDecimalZeroIfNecessary(
			int numerator, int denominator) {
		return numerator % denominator == 0 ? Float.toString(numerator
				/ denominator) : cutTrailingZeroes((float) numerator
				/ denominator);
	}

	public static String displayUpToTwoPrecisionCutTrailingZeroes(float d) {
		// Rounds to at most two decimals and drops trailing zeros, using the default locale's
		// separator: 2.50f gives "2.5", and 1/3 gives "0.33".
		DecimalFormat df = new DecimalFormat("##.##");
		return df.format(d);
	}

	public static String displayUpToTwoPrecisionCutTrailingZeroes(int numerator, int denominator) {
		DecimalFormat df = new DecimalFormat("##.##");
		return df.format((float) numerator / denominator);
	}

	public static String displayExactlyThreeDecimalPlacesGivenMillis(
			long millis) {
		// Always three decimals, trailing zeros kept: 1500 ms shows "1.500".
		DecimalFormat df = new DecimalFormat("0.000");
		return df.format(millis / 1000f);
	}
}
