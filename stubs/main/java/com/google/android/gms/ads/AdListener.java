/* Stand-in for Google Play services' AdListener: the callback the app overrides for a loaded ad. */
package com.google.android.gms.ads;

/**
 * Told about an ad's life; subclasses override what they need.
 */
public abstract class AdListener {
    /**
     * Called when an ad has loaded. Does nothing unless overridden.
     */
    public void onAdLoaded() {
    }
}
