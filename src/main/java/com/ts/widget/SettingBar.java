/*
 * Lays out a settings row as a horizontal LinearLayout of two TextViews built in code. A name sits
 * on the left at its own width, and a value fills the rest, aligned to the end. Text, hint and
 * icon come from layout attributes and can be changed later through setters that return the bar
 * for chaining.
 */
package com.ts.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.R;

/**
 * 设置栏：左边名称，右边值(可带提示文字和右侧图标，如箭头)。
 * 布局属性 bar_leftText / bar_rightText / bar_rightHint / bar_rightIcon
 */
public class SettingBar extends LinearLayout {

    private final TextView mLeftView;
    private final TextView mRightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15dp in pixels (45 px at density 3); a third of it, 15 px, is the icon gap.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        // Padding from the layout is kept if it sets a left or right value; otherwise all four
        // sides get the default.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(padding, padding, padding, padding);
        }
        mLeftView = new TextView(context);
        mLeftView.setTextColor(Color.parseColor("#333333"));
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightView = new TextView(context);
        mRightView.setTextColor(Color.parseColor("#666666"));
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mRightView.setCompoundDrawablePadding(padding / 3);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 makes the value take whatever width the name leaves.
        addView(mRightView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        mLeftView.setText(array.getText(R.styleable.SettingBar_bar_leftText));
        mRightView.setText(array.getText(R.styleable.SettingBar_bar_rightText));
        mRightView.setHint(array.getText(R.styleable.SettingBar_bar_rightHint));
        // Goes through setRightIcon, so a missing attribute means no icon.
        setRightIcon(array.getDrawable(R.styleable.SettingBar_bar_rightIcon));
        array.recycle();
    }

    public SettingBar setLeftText(int id) {
        return setLeftText(getResources().getText(id));
    }

    public SettingBar setLeftText(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    public CharSequence getLeftText() {
        return mLeftView.getText();
    }

    public SettingBar setRightText(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    public CharSequence getRightText() {
        return mRightView.getText();
    }

    /**
     * 右侧图标，null 时不显示
     */
    public SettingBar setRightIcon(Drawable drawable) {
        // Intrinsic bounds size the icon itself; the value view's other three drawable slots are
        // cleared.
        mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }
}
