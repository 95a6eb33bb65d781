/*
 * Draws five stars as a row of equal cells and fills the first rating cells in the on colour. The
 * rating is an int held in the view. setRating clamps it and redraws, and onTouchEvent turns a
 * finger position into a rating through setRating, so touch and code share one path. Touch input
 * counts only while the view is clickable and enabled.
 */
package com.galnovik.urban.environmental.debugging.view.ratingstar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a whole-number rating from 0 to 5. When the view is clickable (as on the
 * comment screen) a tap or drag sets the rating to the star under the finger; in lists it only
 * shows the value.
 */
public class RatingStarView extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = 0xFFFFB400;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int rating;

    public RatingStarView(Context context) {
        this(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getRating() {
        return rating;
    }

    /**
     * Values outside 0 to 5 are clamped.
     */
    public void setRating(int rating) {
        this.rating = Math.max(0, Math.min(rating, STAR_COUNT));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star gets an 18dp square. At density 2 that is 36px, so with no padding the wanted
        // size is 180 by 36, which resolveSize then fits to the parent's spec.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        int width = resolveSize(size * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
        // The outer radius is 90% of half the smaller of cell width and content height, which
        // leaves a small gap between stars.
        float radius = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom()) / 2f * 0.9f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            star.reset();
            // Ten points alternate between the outer radius and 0.4 of it, 36 degrees apart,
            // starting straight up at minus 90 degrees.
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? radius : radius * 0.4f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            // Rating 3 lights the stars at indexes 0, 1 and 2.
            paint.setColor(i < rating ? COLOR_ON : COLOR_OFF);
            canvas.drawPath(star, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
            // Skipped while there is no content width, as before layout, so there is no division
            // by zero.
            if (cell > 0) {
                // With 36px cells and no padding, x = 80 gives 80 / 36 = 2.2, truncated to 2, plus
                // 1, so the rating is 3.
                setRating((int) ((event.getX() - getPaddingLeft()) / cell) + 1);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                performClick();
            }
            // Consuming DOWN keeps MOVE and UP coming to this view, so dragging updates the rating
            // live.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
