/* Stand-in for Google Play services' AdSize: names the banner size the app asks for. */
package com.google.android.gms.ads;

/**
 * A banner size; only the smart banner the app uses exists here.
 */
public final class AdSize {
    /** A banner as wide as the screen, 50 dp high. */
    public static final AdSize SMART_BANNER = new AdSize("SMART_BANNER", 50);

    private final String name;
    /** The banner's height in dp. */
    final int heightDp;

    private AdSize(String name, int heightDp) {
        this.name = name;
        this.heightDp = heightDp;
    }

    @Override
    public String toString() {
        return name;
    }
}
