package com.veltevik.mathpractice;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen: the font scales of questions, answers and solutions, and the sound volume.
 * The values go to the default shared preferences, where MiscMethods reads them.
 */
public class SettingsActivity extends PreferenceActivity {

    /**
     * addPreferencesFromResource is deprecated on PreferenceActivity; the warning is silenced for
     * it.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
