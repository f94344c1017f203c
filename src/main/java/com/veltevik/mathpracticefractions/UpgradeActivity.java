/*
 * Hands the shared upgrade screen this app's billing key, its premium product ID and itself as the
 * Context.
 */
package com.veltevik.mathpracticefractions;

import android.content.Context;

import com.veltevik.mathpractice.BaseUpgradeActivity;

/**
 * Upgrade page for the "Fractions" app.
 */
public class UpgradeActivity extends BaseUpgradeActivity {
    private static final String KEY = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    /**
     * Product identifier returned to the base class through getSKU_PREMIUM.
     */
    private static final String SKU_PREMIUM = "mp_fractions_upgrade_1";

    protected String getKey() {
        return KEY;
    }

    protected Context getConcreteUpgradeActivity() {
        return this;
    }

    protected String getSKU_PREMIUM() {
        return SKU_PREMIUM;
    }
}
