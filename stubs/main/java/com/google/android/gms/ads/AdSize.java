/* Stand-in for Google Play services' AdSize: names the banner size the app asks for. */
package com.google.android.gms.ads;

/**
 * A banner size; only the smart banner the app uses exists here.
 */
public final class AdSize {
    /** A banner as wide as the screen. */
    public static final AdSize SMART_BANNER = new AdSize("SMART_BANNER");

    private final String name;

    private AdSize(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
