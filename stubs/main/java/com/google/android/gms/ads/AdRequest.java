/* Stand-in for Google Play services' AdRequest: built as the app builds it; asks for nothing. */
package com.google.android.gms.ads;

/**
 * A request for an ad. Nothing is ever served for it; it only carries what the app built.
 */
public final class AdRequest {
    /** Names the emulator as a test device. */
    public static final String DEVICE_ID_EMULATOR = "emulator";

    private AdRequest() {
    }

    /**
     * Builds an AdRequest; the test devices added are accepted and not used.
     */
    public static final class Builder {
        public Builder() {
        }

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
