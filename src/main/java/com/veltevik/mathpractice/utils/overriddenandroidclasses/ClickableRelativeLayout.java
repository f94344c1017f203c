package com.veltevik.mathpractice.utils.overriddenandroidclasses;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that takes the touches of its children, so a tap on a child (e.g. an answer
 * WebView) is a click on the layout itself.
 */
public class ClickableRelativeLayout extends RelativeLayout {

    public ClickableRelativeLayout(Context context) {
        super(context);
    }

    public ClickableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Intercepting every event means children, WebViews included, never receive touches, so they
     * cannot scroll or select.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch goes to this layout's own onTouchEvent and click listener.
        return true;
    }
}
