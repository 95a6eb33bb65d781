/*
 * Shows the options in one wheel and keeps the index the wheel last reported. onSubmit passes that
 * index and its text to the listener.
 */
package com.galnovik.urban.environmental.debugging.view.wheel.picker;

import android.app.Activity;
import android.view.View;

import com.galnovik.urban.environmental.debugging.view.wheel.widget.WheelView;

import java.util.Arrays;

/**
 * One wheel over a fixed list of texts. The wheel opens on the last picked item.
 */
public class OptionPicker extends WheelPicker {

    protected final String[] options;
    protected int selectedIndex = 0;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] options) {
        super(activity);
        this.options = options;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        WheelView wheelView = new WheelView(activity);
        wheelView.setTextSize(textSize);
        wheelView.setTextColor(textColorNormal, textColorFocus);
        wheelView.setLineVisible(lineVisible);
        wheelView.setLineColor(lineColor);
        wheelView.setOffset(offset);
        // The listener is set before setItems, which reports index 0. So start is saved first and
        // reapplied; without this, every show would begin on the first option.
        wheelView.setOnWheelViewListener((isUserScroll, index, item) -> selectedIndex = index);
        int start = selectedIndex;
        wheelView.setItems(Arrays.asList(options));
        wheelView.setSelectedIndex(start);
        return wheelView;
    }

    @Override
    protected void onSubmit() {
        // An empty options array gives no callback, since there is no item to index.
        if (onOptionPickListener != null && options.length > 0) {
            onOptionPickListener.onOptionPicked(selectedIndex, options[selectedIndex]);
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    public interface OnOptionPickCancelListener {
        void onOptionPickCancel();
    }
}
