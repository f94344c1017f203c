/* Stand-in for Google Play services' GooglePlayServicesUtil: reports the services as available. */
package com.google.android.gms.common;

import android.content.Context;

/**
 * Checks for Google Play services; the stand-ins are always there.
 */
public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {
    }

    /**
     * Always answers {@link ConnectionResult#SUCCESS}.
     */
    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
