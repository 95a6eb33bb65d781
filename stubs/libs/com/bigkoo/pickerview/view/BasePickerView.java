// Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served by any registry):
// the picker panel, built from plain Android views (a cancel / title / confirm bar over a row of
// NumberPicker wheels). It is laid over the builder's decor view, or over the activity's content.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final LinearLayout wheels;
    protected View clickView;
    private final FrameLayout root;
    private OnDismissListener onDismissListener;
    private boolean keyBackCancelable = true;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        Context context = options.context;
        root = new FrameLayout(context);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        if (options.layoutRes != 0) {
            // The caller's own layout holds its buttons; the wheels are added at its end.
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, root, false);
            if (custom instanceof ViewGroup) {
                ((ViewGroup) custom).addView(wheels, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            root.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            root.setBackgroundColor(0x60000000);
            root.setOnClickListener(v -> dismiss());
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setBackgroundColor(Color.WHITE);
            content.setClickable(true);
            LinearLayout bar = new LinearLayout(context);
            bar.addView(button(options.textContentCancel, options.textColorCancel, v -> {
                if (mPickerOptions.cancelListener != null) {
                    mPickerOptions.cancelListener.onClick(v);
                }
                dismiss();
            }));
            TextView title = button(options.textContentTitle, Color.BLACK, null);
            title.setGravity(Gravity.CENTER);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(button(options.textContentConfirm, options.textColorConfirm, v -> {
                clickView = v;
                returnData();
                dismiss();
            }));
            content.addView(bar);
            content.addView(wheels);
            root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isShowing()) {
                if (keyBackCancelable) {
                    dismiss();
                }
                return true;
            }
            return false;
        });
    }

    private TextView button(String text, int color, View.OnClickListener listener) {
        TextView view = new TextView(mPickerOptions.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        int pad = (int) (12 * mPickerOptions.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(listener);
        return view;
    }

    /** Adds one wheel to the row. */
    protected NumberPicker addWheel() {
        // Wheels here are Android NumberPickers; the library draws its own WheelView widget
        // instead.
        NumberPicker picker = new NumberPicker(mPickerOptions.context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Shows the given items on a wheel with the item at index selected. */
    protected static void setItems(NumberPicker picker, String[] items, int index) {
        if (items.length == 0) {
            items = new String[]{""};
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(items.length - 1);
        picker.setDisplayedValues(items);
        picker.setValue(Math.max(0, Math.min(index, items.length - 1)));
    }

    /** Hands the current choice to the caller's listener. */
    public abstract void returnData();

    public void show() {
        if (isShowing()) {
            return;
        }
        ViewGroup decor = mPickerOptions.decorView;
        if (decor == null) {
            Context context = mPickerOptions.context;
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            decor = ((Activity) context).findViewById(android.R.id.content);
        }
        // The panel appears at once with no slide-in animation, and dismiss removes it at once,
        // where the library animates both.
        decor.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.requestFocus();
    }

    public boolean isShowing() {
        return root.getParent() != null;
    }

    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        ((ViewGroup) root.getParent()).removeView(root);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    public BasePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public void setKeyBackCancelable(boolean isCancelable) {
        keyBackCancelable = isCancelable;
    }
}
