/*
 * Draws a pill-shaped track and a filled progress bar, animating the fill from 0 up to the
 * requested value over 800 ms. It can also slide a separate dot view so the dot's center sits on
 * the fill's right end.
 */
package com.galnovik.bttenlibrary.view.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向进度条：setProgress 时从 0 动画到目标进度，并让跟随的圆点停在进度末端
 */
public class AnimatedProgressBar extends View {

    private static final long DURATION = 800;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private int mMax = 100;
    /**
     * The value currently drawn: the animator's latest output, not the last requested progress.
     */
    private float mShownProgress;

    public AnimatedProgressBar(Context context) {
        this(context, null);
    }

    public AnimatedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(Color.parseColor("#E5E5E5"));
        mProgressPaint.setColor(Color.parseColor("#40C99F"));
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgressColor(int color) {
        mProgressPaint.setColor(color);
        invalidate();
    }

    /**
     * 动画到 progress；dot 为跟随进度末端的圆点(与本控件同一父布局)
     */
    public void setProgress(final int progress, final View dot) {
        // Each call restarts from 0 and caps the target at max, so progress 150 with max 100
        // animates to 100.
        ValueAnimator animator = ValueAnimator.ofFloat(0, Math.min(progress, mMax));
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mShownProgress = (float) animation.getAnimatedValue();
                if (dot != null) {
                    // getLeft values are in parent coordinates, so both views must share a parent.
                    // Example: bar left 20, width 400 and ratio 0.5 put the end at 220, so a dot
                    // at left 0 with width 20 is shifted by 210.
                    dot.setTranslationX(getLeft() + getWidth() * ratio() - dot.getLeft() - dot.getWidth() / 2f);
                }
                invalidate();
            }
        });
        animator.start();
    }

    private float ratio() {
        // A max of 0 or less draws no fill instead of dividing by zero.
        return mMax <= 0 ? 0 : mShownProgress / mMax;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as corner radius gives rounded ends; the fill reuses mRect with only its
        // right edge moved.
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        mRect.right = getWidth() * ratio();
        canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
    }
}
