/* Stand-in for Google Play services' GoogleApiClient: accepts every sign-in at once. */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * A client for the games services. connect() signs in at once and tells the callbacks
 * onConnected(null); no sign-in fails, so the failure listener is never called.
 */
public class GoogleApiClient {
    private final ConnectionCallbacks callbacks;
    private boolean connected;

    private GoogleApiClient(ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Signs in and tells the callbacks onConnected(null). Does nothing if already connected.
     */
    public void connect() {
        if (connected) {
            return;
        }
        connected = true;
        if (callbacks != null) {
            // Called inside connect() itself; Play services connects asynchronously and calls back
            // later.
            callbacks.onConnected(null);
        }
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Told when the client connects or its connection is suspended.
     */
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    /**
     * Told when a connection attempt fails.
     */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /**
     * Builds a GoogleApiClient with its callbacks.
     */
    public static final class Builder {
        private final ConnectionCallbacks callbacks;
        public Builder(Context context, ConnectionCallbacks callbacks,
                       OnConnectionFailedListener failedListener) {
            this.callbacks = callbacks;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(callbacks);
        }
    }
}
