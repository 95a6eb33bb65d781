/*
 * Draws the base class's progress as a 4 dp ring: a full grey circle first, then the time left on
 * top of it as an arc that starts at the top.
 */
package com.mcxtzhang.indexlib.view.countdowncircleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 圆形倒计时进度：a grey ring with a blue arc for the time that is left, shrinking clockwise from
 * the top.
 */
public class CountDownCircleProgressView extends BaseCountDownCircleProgressView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mStrokeWidth;

    public CountDownCircleProgressView(Context context) {
        this(context, null);
    }

    public CountDownCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStrokeWidth = 4 * getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mStrokeWidth / 2;
        // The oval is inset by half the stroke width so the outer edge of the stroke meets the
        // padding bounds and is not clipped.
        mOval.set(getPaddingLeft() + half, getPaddingTop() + half, getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(Color.parseColor("#367CFD"));
        // -90 degrees is 12 o'clock and the sweep is 360 times the progress, so 0.25 draws a
        // quarter arc from the top to 3 o'clock.
        canvas.drawArc(mOval, -90, 360 * getProgress(), false, mPaint);
    }
}
