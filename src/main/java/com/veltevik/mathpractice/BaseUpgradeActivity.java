/*
 * Shows whether the premium item named by getSKU_PREMIUM is owned, and buys it when the button is
 * pressed. An InAppBilling built from the subclass's context and key is asked about ownership at
 * creation, and a purchase callback reporting success leads to the same onUpgraded step.
 * onUpgraded stores the upgrade flag in shared preferences, shows the upgraded text and disables
 * the button, so the button stays enabled only while the item is not owned.
 */
package com.veltevik.mathpractice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.vending.billing.InAppBilling;
import com.veltevik.mathpractice.utils.Globs;
import com.veltevik.mathpractice.utils.MiscMethods;

/**
 * Shared upgrade screen: buys the premium upgrade through in-app billing. Once it is owned, the
 * upgrade flag is stored and the app shows no more ads.
 */
public abstract class BaseUpgradeActivity extends Activity {

    private InAppBilling billing;
    private TextView statusText;
    private Button buyButton;

    protected abstract String getKey();

    protected abstract Context getConcreteUpgradeActivity();

    protected abstract String getSKU_PREMIUM();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_activity_upgrade);
        statusText = (TextView) findViewById(R.id.up_status_text);
        buyButton = (Button) findViewById(R.id.up_buy_button);

        billing = new InAppBilling(getConcreteUpgradeActivity(), getKey());
        // An item bought on an earlier visit is found here, and the flag is written again at each
        // creation.
        if (billing.isOwned(getSKU_PREMIUM())) {
            onUpgraded();
        } else {
            statusText.setText(R.string.up_not_upgraded);
        }

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                billing.purchase(getSKU_PREMIUM(), new InAppBilling.PurchaseListener() {
                    @Override
                    public void onPurchaseFinished(boolean purchased, String message) {
                        // When purchased is false, the message from billing replaces the status
                        // text and the button stays enabled for another try.
                        if (purchased) {
                            onUpgraded();
                        } else {
                            statusText.setText(message);
                        }
                    }
                });
            }
        });
    }

    private void onUpgraded() {
        // The flag is written before the screen changes, so other screens reading the shared
        // preferences see the upgrade even if this activity closes at once.
        MiscMethods.putBooleanIntoSharedPrefs(getConcreteUpgradeActivity(), Globs.UPGRADE_STATUS, true);
        statusText.setText(R.string.up_upgraded);
        buyButton.setEnabled(false);
    }
}
