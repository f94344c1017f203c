/*
 * ImageView whose measured width follows the given height and the drawable's aspect ratio; without
 * a drawable it measures as a plain ImageView.
 */
package com.veltevik.mathpractice.utils.overriddenandroidclasses;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ResizableImageView extends ImageView {
    
    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        
        if(drawable != null){
            // desired height, maintain aspect ratio
            int height = MeasureSpec.getSize(heightMeasureSpec);
              // Width is rounded up, so height 300 with a 200×100 drawable gives 600; the width
              // spec is not consulted.
              int width = (int) Math.ceil((float) height * drawable.getIntrinsicWidth() /
              drawable.getIntrinsicHeight());
            setMeasuredDimension(width, height);
        }
        else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }    
}
