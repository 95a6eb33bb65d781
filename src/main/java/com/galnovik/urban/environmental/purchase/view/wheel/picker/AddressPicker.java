package com.galnovik.urban.environmental.purchase.view.wheel.picker;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The purchase name of the debugging address picker, which does the work.
 */
public class AddressPicker extends com.galnovik.urban.environmental.debugging.view.wheel.picker.AddressPicker {

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity, provinces);
    }
}
