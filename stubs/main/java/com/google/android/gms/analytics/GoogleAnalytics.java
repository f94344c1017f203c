/* Stand-in for Google Analytics' GoogleAnalytics:
 * nothing to report to here, so reports are dropped. */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

/**
 * The analytics entry point. There is one instance, and it reports nothing.
 */
public final class GoogleAnalytics {
    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

    private GoogleAnalytics() {
    }

    public static GoogleAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Does nothing.
     */
    public void reportActivityStart(Activity activity) {
    }

    /**
     * Does nothing.
     */
    public void reportActivityStop(Activity activity) {
    }
}
