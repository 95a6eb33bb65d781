package com.galnovik.urban.environmental.purchase.view.wheel.picker;

import android.app.Activity;

/**
 * The purchase name of the debugging date and time picker, which does the work.
 */
public class DateTimePicker extends com.galnovik.urban.environmental.debugging.view.wheel.picker.DateTimePicker {

    public DateTimePicker(Activity activity, int mode) {
        super(activity, mode);
    }
}
