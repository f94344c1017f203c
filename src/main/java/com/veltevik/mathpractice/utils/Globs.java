/*
 * Holds app-wide constants: short string keys, the shared preferences file key, correct-answer
 * targets for regular and mixed categories, an SDK-level flag and a set of ad unit identifier
 * strings.
 */
package com.veltevik.mathpractice.utils;

import android.os.Build;

public class Globs {

	public static final String UPGRADE_STATUS = "aa3";
	public static final String SHARED_PREFS_KEY = "com.veltevik.mathpractice.PREFERENCE_FILE_KEY";
	public static final String LOGS = "Logs";

	public static final String FONT_SIZE_FOR_QUESTIONS = "k30";
	public static final String FONT_SIZE_FOR_SOLUTION = "k50";
	public static final String FONT_SIZE_FOR_ANSWERS = "k40";

	public static final int CORRECT_ANSWER_COUNT_FOR_REGULAR_CATEGORY = 10;
	public static final int CORRECT_ANSWER_COUNT_FOR_MIXED_CATEGORY = 30;

	/**
	 * Evaluated once, when the class loads, from the device's SDK_INT. API level 19 is KitKat, so
	 * the flag is true on that release and later.
	 */
	public static final boolean IS_BUILD_VERSION_AT_LEAST_KITKAT_19 = Build.VERSION.SDK_INT >= 19;

	public static final String ADMOB_MAIN = "YOUR_ADMOB_AD_UNIT_ID_MAIN";
	public static final String ADMOB_IN_PERCENTS = "YOUR_ADMOB_AD_UNIT_ID_IN_PERCENTS";
	public static final String ADMOB_PERCENTS = "YOUR_ADMOB_AD_UNIT_ID_PERCENTS";
	public static final String ADMOB_IN_NEGATIVES = "YOUR_ADMOB_AD_UNIT_ID_IN_NEGATIVES";
	public static final String ADMOB_NEGATIVES = "YOUR_ADMOB_AD_UNIT_ID_NEGATIVES";
	public static final String ADMOB_IN_FRACTIONS = "YOUR_ADMOB_AD_UNIT_ID_IN_FRACTIONS";
	public static final String ADMOB_FRACTIONS = "YOUR_ADMOB_AD_UNIT_ID_FRACTIONS";
	public static final String ADMOB_IN_PRIMES = "YOUR_ADMOB_AD_UNIT_ID_IN_PRIMES";
	public static final String ADMOB_PRIMES = "YOUR_ADMOB_AD_UNIT_ID_PRIMES";
	public static final String ADMOB_IN_ARITHMETIC = "YOUR_ADMOB_AD_UNIT_ID_IN_ARITHMETIC";
	public static final String ADMOB_ARITHMETIC = "YOUR_ADMOB_AD_UNIT_ID_ARITHMETIC";
}
