package com.veltevik.mathpractice.utils;

public final class GlobalInts {

	public static final int NO_PLACE_IN_RECORD_TABLES = -1;
	public static final int ON_ACTIVITY_RESULT_LIMIT = 10;

	public static final int GAME_LENGTH_SHORT = 60;
	public static final int GAME_LENGTH_MEDIUM = 100;
	public static final int GAME_LENGTH_LONG = 200;

	// A sentinel value that real values are not expected to take.
	public static final int SOME_RANDOM_IMPOSSIBLE_VALUE = -2147477801;

	// Constants for use with Loaders
	public static final int LOADER_ALL_GAME_RECORDS = 0;
}
