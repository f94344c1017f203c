/* Stand-in for the Play Store's in-app billing: answers unpaid; nothing can be bought here. */
package com.android.vending.billing;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * In-app billing that answers unpaid: nothing is owned and every purchase ends not purchased.
 * Only a test may mark an SKU owned, through {@link #setOwnedForTests}.
 */
public class InAppBilling {
    private static final Set<String> OWNED_FOR_TESTS =
            Collections.synchronizedSet(new HashSet<String>());

    /**
     * The key is not needed: nothing is bought here, so no purchase is verified.
     */
    public InAppBilling(Context context, String base64PublicKey) {
    }

    public boolean isOwned(String sku) {
        return OWNED_FOR_TESTS.contains(sku);
    }

    /**
     * Tells the listener at once: purchased with "Already owned." for an SKU marked owned,
     * otherwise not purchased.
     */
    public void purchase(String sku, PurchaseListener listener) {
        if (isOwned(sku)) {
            listener.onPurchaseFinished(true, "Already owned.");
        } else {
            listener.onPurchaseFinished(false, "Billing is not available here.");
        }
    }

    /**
     * Marks an SKU owned or not. Only tests call this; the app never does.
     */
    public static void setOwnedForTests(String sku, boolean owned) {
        if (owned) {
            OWNED_FOR_TESTS.add(sku);
        } else {
            OWNED_FOR_TESTS.remove(sku);
        }
    }

    /**
     * Told when a purchase ends, with whether the SKU is now owned and a message.
     */
    public interface PurchaseListener {
        void onPurchaseFinished(boolean purchased, String message);
    }
}
