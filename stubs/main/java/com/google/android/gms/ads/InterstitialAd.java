/* Stand-in for Google Play services' InterstitialAd: serves no ad; lets the app's ad code run. */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad that shows nothing. Loading completes at once: the ad counts as loaded and
 * the listener is told onAdLoaded, as when a served ad loads.
 */
public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * No ad is served, so the unit id is not needed.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Marks the ad loaded, then tells the listener (if any) onAdLoaded.
     */
    public void loadAd(AdRequest adRequest) {
        loaded = true;
        if (adListener != null) {
            // Called inside loadAd itself; Play services calls it later, once an ad arrives.
            adListener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows nothing: there is no ad to show.
     */
    public void show() {
    }
}
