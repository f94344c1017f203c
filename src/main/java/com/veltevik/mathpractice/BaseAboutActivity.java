package com.veltevik.mathpractice;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shared about screen: the app's name with its version name and year.
 */
public abstract class BaseAboutActivity extends Activity {

    /**
     * Shown as given in the ab_version view; no formatting is added here.
     */
    protected abstract String getAppsVersionNameAndYear();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ab_activity_about);
        ((TextView) findViewById(R.id.ab_version)).setText(getAppsVersionNameAndYear());
    }
}
