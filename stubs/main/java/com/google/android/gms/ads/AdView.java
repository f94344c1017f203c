/* Stand-in for Google Play services' AdView: serves no ad; lets the app's ad code run. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A banner view that stays empty: it takes the height of its size, and loading, pausing,
 * resuming and destroying do nothing.
 */
public class AdView extends View {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    /**
     * No ad is served, so the unit id is not needed.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightDp = adSize == null ? 0 : adSize.heightDp;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                Math.round(heightDp * getResources().getDisplayMetrics().density));
    }

    /**
     * Serves nothing: the view stays empty.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
