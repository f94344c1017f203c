/*
 * Number-picker preference for font scale that uses the shared numberpicker dialog layout with OK
 * and Cancel buttons and no icon. It supplies a minimum of 25, a maximum of 400 and a default of
 * 100 to BaseNumberPickerDialogPreference through the three overridden getters.
 */
package com.veltevik.mathpractice.utils.overriddenandroidclasses;

import android.content.Context;
import android.util.AttributeSet;

import com.veltevik.mathpractice.R;

public class NumberPickerDialogPreferenceForFontScale extends BaseNumberPickerDialogPreference {

    static final int DEFAULT_MIN_VALUE = 25;
    static final int DEFAULT_MAX_VALUE = 400;
    static final int DEFAULT_VALUE = 100;

    public NumberPickerDialogPreferenceForFontScale(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDialogLayoutResource(R.layout.set_numberpicker_dialog);
        setPositiveButtonText(android.R.string.ok);
        setNegativeButtonText(android.R.string.cancel);
        setDialogIcon(null);
    }

    @Override
    protected int getDefaultMinValue() {
        return DEFAULT_MIN_VALUE;
    }

    @Override
    protected int getDefaultMaxValue() {
        return DEFAULT_MAX_VALUE;
    }

    @Override
    protected int getDefaultValue() {
        return DEFAULT_VALUE;
    }
}
