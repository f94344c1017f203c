/*
 * Hides the WebView while a followed link loads and shows it again when the page finishes, with a
 * transparent background and software rendering on API 11 and later. On devices that Globs flags
 * as KitKat or later, the show step waits DELAY milliseconds through a Handler bound to the
 * calling thread's Looper; otherwise it happens at once.
 */
package com.veltevik.mathpractice.utils.overriddenandroidclasses;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veltevik.mathpractice.utils.Globs;
import com.veltevik.mathpractice.utils.MiscMethods;

public class GeneralWebViewClient extends WebViewClient {

    private static final long DELAY = 290;

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(MiscMethods.getHiddenVisibilityForWebView());
        }
        // Returning false lets the WebView load the URL itself.
        return false;
    }

    @SuppressLint({"NewApi", "InlinedApi"})
    @Override
    public void onPageFinished(final WebView view, final String url) {
        makeVisible(view);
        view.setBackgroundColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= 11) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        super.onPageFinished(view, url);
    }

    private void makeVisible(final WebView view) {
        if (Globs.IS_BUILD_VERSION_AT_LEAST_KITKAT_19) {
            final Runnable run = new Runnable() {
                public void run() {
                    view.setVisibility(View.VISIBLE);
                }
            };
            new Handler().postDelayed(run, DELAY);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
