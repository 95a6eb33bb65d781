package com.galnovik.urban.environmental.purchase.view.wheel.picker;

import android.app.Activity;
import android.view.View;

import java.util.List;

/**
 * The purchase name of the debugging option picker, which does the work, with the purchase
 * screens' extra accessors.
 */
public class OptionPicker extends com.galnovik.urban.environmental.debugging.view.wheel.picker.OptionPicker {

    private View centerView;

    public OptionPicker(Activity activity, String[] options) {
        super(activity, options);
    }

    public OptionPicker(Activity activity, List<String> options) {
        this(activity, options.toArray(new String[0]));
    }

    @Override
    protected View makeCenterView() {
        centerView = super.makeCenterView();
        return centerView;
    }

    /**
     * The content built by the last show; null before the first show.
     */
    public View getRootView() {
        return centerView == null ? null : (View) centerView.getParent();
    }

    /**
     * The item the wheel opens on.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    /**
     * Index of the last picked item; 0 until a pick.
     */
    public int getSelectedPosition() {
        return selectedIndex;
    }

    public String getSelectedOption() {
        return options.length > 0 ? options[selectedIndex] : null;
    }
}
