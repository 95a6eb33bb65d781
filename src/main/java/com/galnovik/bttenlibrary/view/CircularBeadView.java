/*
 * Clips an image view to a rounded rectangle through its outline, with a 5dp corner radius.
 */
package com.galnovik.bttenlibrary.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片(圆角半径 5dp)
 */
public class CircularBeadView extends AppCompatImageView {

    public CircularBeadView(Context context) {
        this(context, null);
    }

    public CircularBeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is converted to pixels once; at density 3 it is 15px.
        final float radius = 5 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is rebuilt from the view's current width and height, so the rounded
                // shape follows size changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this, the outline would only affect shadows and the image would be drawn with
        // square corners.
        setClipToOutline(true);
    }
}
