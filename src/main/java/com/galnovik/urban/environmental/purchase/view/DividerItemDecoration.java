package com.galnovik.urban.environmental.purchase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gap of a solid colour between RecyclerView items. Orientation 0 puts horizontal bars under the
 * rows of a vertical list; any other value puts vertical bars right of the columns of a
 * horizontal list. The size is in pixels.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerItemDecoration(Context context, int orientation, int dividerSize, int dividerColor) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == 0) outRect.set(0, 0, 0, dividerSize);
        else outRect.set(0, 0, dividerSize, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == 0) {
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + dividerSize, paint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + dividerSize, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
