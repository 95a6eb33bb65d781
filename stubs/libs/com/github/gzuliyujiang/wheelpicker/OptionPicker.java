// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served by any registry): a dialog with
// one NumberPicker wheel over the given items; "确定" hands the picked position and item to the
// listener.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the items in a platform NumberPicker inside an AlertDialog, built anew on each show(),
 * unlike AndroidPicker, whose OptionPicker is a bottom modal dialog that draws its own wheel view.
 */
public class OptionPicker {
    private final Activity activity;
    private List<?> data = new ArrayList<>();
    private int defaultPosition;
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<?> data) {
        this.data = data;
    }

    public void setDefaultPosition(int position) {
        defaultPosition = position;
    }

    public void setOnOptionPickedListener(OnOptionPickedListener onOptionPickedListener) {
        this.onOptionPickedListener = onOptionPickedListener;
    }

    public void show() {
        final NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        String[] texts = new String[Math.max(1, data.size())];
        texts[0] = "";
        for (int i = 0; i < data.size(); i++) {
            texts[i] = String.valueOf(data.get(i));
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(defaultPosition, texts.length - 1)));
        new AlertDialog.Builder(activity)
                .setView(wheel)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    int position = wheel.getValue();
                    if (onOptionPickedListener != null && position < data.size()) {
                        onOptionPickedListener.onOptionPicked(position, data.get(position));
                    }
                })
                .show();
    }
}
