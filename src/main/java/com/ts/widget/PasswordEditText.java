/*
 * Masks the text by default and switches between masked and plain display when the eye icon at the
 * end is tapped. The constructor sets a password input type, places the icon and applies the
 * masked state. Each tap flips mShowPassword, and refreshTransformation re-applies the display,
 * icon opacity and cursor from that flag.
 */
package com.ts.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 密码输入框：默认隐藏密码，点右侧图标切换显示/隐藏
 */
public class PasswordEditText extends AppCompatEditText implements View.OnTouchListener {

    private final Drawable mToggleDrawable;

    /**
     * False at start, so the first refresh masks the text.
     */
    private boolean mShowPassword;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    @SuppressLint("ClickableViewAccessibility")
    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mToggleDrawable = getResources().getDrawable(android.R.drawable.ic_menu_view, null);
        // Icon sized to the text size in pixels, the same way as the clear icon in ClearEditText.
        int size = (int) getTextSize();
        mToggleDrawable.setBounds(0, 0, size, size);
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], mToggleDrawable, drawables[3]);
        setOnTouchListener(this);
        refreshTransformation();
    }

    private void refreshTransformation() {
        setTransformationMethod(mShowPassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Full opacity while the text is shown, 120 of 255 while it is masked.
        mToggleDrawable.setAlpha(mShowPassword ? 255 : 120);
        if (getText() != null) {
            // Puts the cursor back at the end of the text after the display changes.
            setSelection(getText().length());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingRight() - mToggleDrawable.getBounds().width()) {
            mShowPassword = !mShowPassword;
            refreshTransformation();
            return true;
        }
        return false;
    }
}
