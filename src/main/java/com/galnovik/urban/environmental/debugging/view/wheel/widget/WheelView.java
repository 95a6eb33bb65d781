/*
 * Lays the items out as equal-height TextViews in a vertical LinearLayout, with offset blank rows
 * at the top and bottom, inside a ScrollView sized to exactly offset * 2 + 1 rows. Scrolling to
 * index * itemHeight puts that item in the middle row, so the selection and the scroll position
 * are tied by that product. Code selects through setSelectedIndex. After a user drag, touch
 * handling starts scrollStopCheck, which waits for the scroll to stop, snaps, and calls select.
 * select recolours the rows and tells the listener whether the user made the change.
 */
package com.galnovik.urban.environmental.debugging.view.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts. offset items show above and below the selected one; after a drag or
 * fling the wheel settles on the nearest item and reports it. Two lines mark the selected row.
 */
public class WheelView extends ScrollView {

    private final LinearLayout container;
    private final List<String> items = new ArrayList<String>();
    /**
     * Style fields are read when setItems creates rows, so set them before filling the wheel. The
     * two text colours are also read again on each selection.
     */
    private int offset = 1;
    private int selectedIndex = 0;
    /**
     * Row height in pixels. It stays 0 until setItems measures a row, and measuring, snapping and
     * the line drawing treat 0 as not ready.
     */
    private int itemHeight = 0;
    private int textSize = 20;
    private int textColorNormal = 0xFFBBBBBB;
    private int textColorFocus = 0xFF0288CE;
    private boolean lineVisible = true;
    private int lineColor = 0xFF83CDE6;
    private int lastScrollY;
    private OnWheelViewListener onWheelViewListener;

    /**
     * Polls the scroll position until it stops moving, then snaps to the nearest item.
     */
    private final Runnable scrollStopCheck = new Runnable() {
        @Override
        public void run() {
            // Still moving, as during a fling after the finger lifts, so record the position and
            // check again in 50ms.
            if (getScrollY() != lastScrollY) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            if (itemHeight == 0) {
                return;
            }
            // Snaps to the nearest row. With 40px rows, a stop at scrollY 95 gives 2.375, rounded
            // to 2, so the wheel glides to 80 and selects item 2.
            int index = Math.round(getScrollY() / (float) itemHeight);
            index = Math.max(0, Math.min(index, items.size() - 1));
            // An already aligned position skips the animation but is still reported.
            if (getScrollY() != index * itemHeight) {
                smoothScrollTo(0, index * itemHeight);
            }
            select(index, true);
        }
    };

    public WheelView(Context context) {
        super(context);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
        setBackground(new LineDrawable());
    }

    /**
     * Replaces the items and selects the first one; the listener hears it (not as a user scroll).
     */
    public void setItems(List<String> list) {
        setItems(list, 0);
    }

    /**
     * Replaces the items and selects the one at index; the listener hears it (not as a user scroll).
     */
    public void setItems(List<String> list, int index) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        container.removeAllViews();
        // offset blank rows on each side let the first and last items reach the middle row. With
        // offset 2 and three items, the container holds seven rows.
        for (int i = 0; i < offset; i++) {
            container.addView(createItemView(""));
        }
        for (String item : items) {
            container.addView(createItemView(item));
        }
        for (int i = 0; i < offset; i++) {
            container.addView(createItemView(""));
        }
        // The first child is measured and its height stands for every row, since all rows share
        // text size, padding and a single line.
        TextView first = (TextView) container.getChildAt(0);
        first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemHeight = first.getMeasuredHeight();
        requestLayout();
        setSelectedIndex(index);
    }

    /**
     * Moves the wheel to the item at index without animation; the listener hears it as not
     * scrolled by the user.
     */
    public void setSelectedIndex(int index) {
        // With no items the wheel does not scroll and no listener is told.
        if (items.isEmpty()) {
            selectedIndex = 0;
            return;
        }
        final int target = Math.max(0, Math.min(index, items.size() - 1));
        // The scroll is posted rather than run at once, so it comes after the layout just
        // requested. ScrollView limits scrollTo to the child's laid-out height.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, target * itemHeight);
            }
        });
        // The listener hears the new index at once, before the posted scroll has moved the wheel.
        select(target, false);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem() {
        // selectedIndex is 0 when the list is empty, so the check avoids indexing an empty list.
        return items.isEmpty() ? "" : items.get(selectedIndex);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColorNormal, int textColorFocus) {
        this.textColorNormal = textColorNormal;
        this.textColorFocus = textColorFocus;
    }

    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private TextView createItemView(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        tv.setPadding(padding, padding, padding, padding);
        tv.setText(text);
        tv.setTextColor(textColorNormal);
        return tv;
    }

    private void select(int index, boolean isUserScroll) {
        selectedIndex = index;
        refreshItemColors();
        // Empty wheels are not reported, so a listener always receives a real item.
        if (onWheelViewListener != null && !items.isEmpty()) {
            onWheelViewListener.onSelected(isUserScroll, selectedIndex, items.get(selectedIndex));
        }
    }

    private void refreshItemColors() {
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == selectedIndex + offset ? textColorFocus : textColorNormal);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0) {
            // Height is forced to whole rows, so 40px rows with offset 2 give 200px. Before any
            // row is measured, normal ScrollView measuring applies.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Release or cancel starts a fresh poll. Removing any pending check first keeps a
            // single poll chain running.
            lastScrollY = getScrollY();
            removeCallbacks(scrollStopCheck);
            postDelayed(scrollStopCheck, 50);
        }
        return super.onTouchEvent(ev);
    }

    public interface OnWheelViewListener {
        void onSelected(boolean isUserScroll, int index, String item);
    }

    /**
     * Background drawn in view coordinates, so the two lines stay around the middle row while the
     * items scroll.
     */
    private class LineDrawable extends Drawable {
        private final Paint paint = new Paint();

        @Override
        public void draw(Canvas canvas) {
            // Nothing is drawn until a row height is known.
            if (!lineVisible || itemHeight == 0) {
                return;
            }
            paint.setColor(lineColor);
            paint.setStrokeWidth(2);
            int width = getBounds().width();
            // The lines mark the top and bottom of the middle row across the central two thirds of
            // the width. With 40px rows and offset 2 they sit at y 80 and 120.
            canvas.drawLine(width / 6f, itemHeight * offset, width * 5 / 6f, itemHeight * offset, paint);
            canvas.drawLine(width / 6f, itemHeight * (offset + 1), width * 5 / 6f, itemHeight * (offset + 1), paint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
