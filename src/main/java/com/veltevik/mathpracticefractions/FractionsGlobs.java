package com.veltevik.mathpracticefractions;

/**
 * Stores static global constants for the MathPracticeFractions app
 */

public class FractionsGlobs {

    /**
     * The preference file name here differs from the one the accomplishments outbox uses.
     */
    public static final String APP_PACKAGE = "com.veltevik.mathpracticefractions";
    public static final String SHARED_PREFS_KEY = "com.veltevik.mathpracticefractions.PREFERENCE_FILE_KEY";

}
