/*
 * Adds a tap-to-clear icon in the end drawable slot, shown only while the field has focus and
 * text. The view listens to its own focus, touch and text changes. Focus and edits decide whether
 * the icon shows, and a touch released over the icon empties the field, which the text watcher
 * then hides. A caller's focus listener is stored aside and called after the icon update.
 */
package com.ts.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点击清空
 */
public class ClearEditText extends AppCompatEditText implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {

    private final Drawable mClearDrawable;

    private OnFocusChangeListener mFocusListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    @SuppressLint("ClickableViewAccessibility")
    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sized to the text size in pixels: 42 px text gives a 42 × 42 icon.
        mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        int size = (int) getTextSize();
        mClearDrawable.setBounds(0, 0, size, size);
        // super is needed because this class's own setOnFocusChangeListener only stores the
        // caller's listener.
        super.setOnFocusChangeListener(this);
        setOnTouchListener(this);
        addTextChangedListener(this);
        setClearIconVisible(false);
    }

    /**
     * 调用方的焦点监听与清除图标的显示互不影响
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        mFocusListener = listener;
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Rewrites only the end slot and keeps the start, top and bottom drawables.
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        setClearIconVisible(hasFocus && getText() != null && getText().length() > 0);
        if (mFocusListener != null) {
            mFocusListener.onFocusChange(view, hasFocus);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Drawable right = getCompoundDrawablesRelative()[2];
        // The hit area is the icon's width inside the right padding: with width 600, padding 20
        // and icon 42, x must exceed 538. Clearing returns true so the touch is consumed.
        if (right != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingRight() - right.getBounds().width()) {
            setText("");
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only a focused field shows the icon, in line with onFocusChange.
        if (isFocused()) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
