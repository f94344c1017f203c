/*
 * Builds HTML snippets for question text: small-text wrappers in two forms, a double line break,
 * and bases with superscript exponents.
 */
package com.veltevik.mathpractice.utils;

public class HTMLHelper {

	/**
	 * Uses plain tags, unlike the escaped \html'' form used by the WebView variants.
	 */
	public static String wrapWithSmallTagsForTextView(String text) {
		return "<small>" + text + "</small>";
	}

	public static String wrapWithSmallTagsForWebView(String text) {
		// Escaped as &lt; inside an \html'' block, the form this WebView markup expects.
		return "\\html'&lt;small>" + text + "&lt;/small>'";
	}

	public static String doubleLineBreak() {
		return "\\html'&lt;br>'\\html'&lt;br>'";
	}

	/**
	 * The four overloads differ only in taking int or String parameters: (3, 2) gives
	 * "3<sup><small>2</small></sup>".
	 */
	public static String getBaseWithExponent(int base, int exponent) {
		return base + "<sup><small>" + exponent + "</small></sup>";
	}

	public static String getBaseWithExponent(String base, int exponent) {
		return base + "<sup><small>" + exponent + "</small></sup>";
	}

	public static String getBaseWithExponent(int base, String exponent) {
		return base + "<sup><small>" + exponent + "</small></sup>";
	}

	public static String getBaseWithExponent(String base, String exponent) {
		return base + "<sup><small>" + exponent + "</small></sup>";
	}
}
