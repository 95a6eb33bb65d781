/*
 * Builds a fixed-height title bar from three TextViews created in code: a left text, a centred
 * title and a right text, each filled from layout attributes. The title spans only its own width,
 * and the two side views sit over it at the start and end. Clicks on any of the three reach the
 * one onClick handler, which routes them to the OnTitleBarListener by view identity.
 */
package com.ts.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.R;

/**
 * 标题栏：左边返回、中间标题、右边文字或图标。
 * 布局属性 tb_title / tb_leftTitle / tb_leftIcon / tb_rightTitle / tb_rightIcon；
 * 没有给左边文字和图标时左边显示"返回"。
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;

    /**
     * Null until set; clicks are ignored while it is null.
     */
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Side views get 12dp of horizontal padding; the title gets none.
        int padding = dp(12);
        mLeftView = newText(context, Gravity.START | Gravity.CENTER_VERTICAL, padding);
        mTitleView = newText(context, Gravity.CENTER, 0);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setSingleLine();
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mRightView = newText(context, Gravity.END | Gravity.CENTER_VERTICAL, padding);

        // The attribute array must be recycled after reading, so every value is taken out before
        // recycle.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        CharSequence leftTitle = array.getText(R.styleable.TitleBar_tb_leftTitle);
        Drawable leftIcon = array.getDrawable(R.styleable.TitleBar_tb_leftIcon);
        mTitleView.setText(array.getText(R.styleable.TitleBar_tb_title));
        mRightView.setText(array.getText(R.styleable.TitleBar_tb_rightTitle));
        Drawable rightIcon = array.getDrawable(R.styleable.TitleBar_tb_rightIcon);
        array.recycle();

        // With neither an icon nor text, the default back label is shown; an icon alone leaves the
        // left text empty.
        if (leftIcon == null && TextUtils.isEmpty(leftTitle)) {
            leftTitle = "返回";
        }
        mLeftView.setText(leftTitle);
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
        mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightIcon, null);

        // Children added later draw on top, so a long title is overlapped by the side views rather
        // than hiding them.
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        // A background from the layout or a style is kept; only a missing one becomes white.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        mLeftView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
    }

    private TextView newText(Context context, int gravity, int padding) {
        TextView textView = new TextView(context);
        textView.setGravity(gravity);
        textView.setPadding(padding, 0, padding, 0);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setCompoundDrawablePadding(dp(4));
        return textView;
    }

    /**
     * The result is truncated: dp(12) at density 2.75 gives 33 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 没有给出固定高度时取 48dp
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // The bar's own padding is added on top. At density 2 with 8 px top and bottom
            // padding, the height is 96 + 16 = 112 px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48) + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setRightTitle(CharSequence title) {
        mRightView.setText(title);
    }

    public TextView getRightView() {
        return mRightView;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        // The clicked view is compared by reference to pick the listener method; any other view is
        // ignored.
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }
}
