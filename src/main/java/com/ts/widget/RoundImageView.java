/*
 * Clips the image to a rounded-rectangle or circular outline. The radius is read once from the
 * layout; the outline provider uses it to shape the view's bounds, and clipping to that outline is
 * turned on.
 */
package com.ts.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnovik.bttenlibrary.R;

/**
 * 圆角图片：布局属性 riv_radius 给出圆角半径，不给时裁成圆形(头像)
 */
public class RoundImageView extends AppCompatImageView {

    private final float mRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        mRadius = array.getDimension(R.styleable.RoundImageView_riv_radius, 0);
        array.recycle();
        setScaleType(ScaleType.CENTER_CROP);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int w = view.getWidth();
                int h = view.getHeight();
                // With no radius, the circle uses the shorter side and is centred: 200 × 100 gives
                // an oval from (50, 0) to (150, 100).
                if (mRadius > 0) {
                    outline.setRoundRect(0, 0, w, h, mRadius);
                } else {
                    int size = Math.min(w, h);
                    outline.setOval((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2);
                }
            }
        });
        setClipToOutline(true);
    }
}
