package com.galnovik.urban.environmental.purchase.view.wheel.picker;

import android.app.Activity;

/**
 * The purchase name of the debugging date picker, which does the work.
 */
public class DatePicker extends com.galnovik.urban.environmental.debugging.view.wheel.picker.DatePicker {

    public DatePicker(Activity activity, int mode) {
        super(activity, mode);
    }
}
