package com.galnovik.urban.environmental.purchase.view.wheel.picker;

import android.app.Activity;

/**
 * The purchase name of the debugging wheel picker base, which does the work.
 */
public abstract class WheelPicker extends com.galnovik.urban.environmental.debugging.view.wheel.picker.WheelPicker {

    public WheelPicker(Activity activity) {
        super(activity);
    }
}
