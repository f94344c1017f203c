/*
 * Keeps the chosen int in value, which starts at the subclass default and is then set from the
 * persisted int or the XML default when the preference is attached. Each time the dialog view is
 * bound, its NumberPicker is found, bounded by the subclass's min and max, and set to value. Only
 * a positive close whose change listener accepts the picked number updates value and persists it.
 */
package com.veltevik.mathpractice.utils.overriddenandroidclasses;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;

import com.veltevik.mathpractice.R;

/**
 * Dialog preference that picks an int with a NumberPicker and persists it as an int; subclasses
 * give the range and the default value.
 */
public abstract class BaseNumberPickerDialogPreference extends DialogPreference {

    private NumberPicker numberPicker;
    private int value;

    public BaseNumberPickerDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        value = getDefaultValue();
    }

    protected abstract int getDefaultMinValue();

    protected abstract int getDefaultMaxValue();

    protected abstract int getDefaultValue();

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // android:defaultValue may be given as a string resource, e.g. "100".
        String defaultValue = a.getString(index);
        return defaultValue == null ? getDefaultValue() : Integer.parseInt(defaultValue);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // A persisted int wins; else android:defaultValue; else the subclass's default.
        int fallback = defaultValue == null ? getDefaultValue() : (Integer) defaultValue;
        // Example: with android:defaultValue "100" and nothing stored, fallback is 100; when
        // restoring, a stored 25 wins over it.
        value = restorePersistedValue ? getPersistedInt(fallback) : fallback;
        if (!restorePersistedValue) {
            // A first run writes the default, so later runs find a persisted int to restore.
            persistInt(value);
        }
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        numberPicker = (NumberPicker) view.findViewById(R.id.set_numberpicker);
        numberPicker.setMinValue(getDefaultMinValue());
        numberPicker.setMaxValue(getDefaultMaxValue());
        numberPicker.setValue(value);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        if (positiveResult) {
            // Clearing focus commits a number still being typed in the picker's text field before
            // getValue reads it.
            numberPicker.clearFocus();
            int newValue = numberPicker.getValue();
            // When the listener returns false, the picked number is dropped and both value and the
            // stored int stay as they were.
            if (callChangeListener(newValue)) {
                value = newValue;
                persistInt(value);
            }
        }
    }
}
