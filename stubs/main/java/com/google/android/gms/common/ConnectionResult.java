/* Stand-in for Google Play services' ConnectionResult:
 * holds the status code the app compares with. */
package com.google.android.gms.common;

/**
 * Status codes of Google Play services. The stand-ins never fail, so none is ever created.
 */
public final class ConnectionResult {
    /** The services are there and the connection succeeded. */
    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
