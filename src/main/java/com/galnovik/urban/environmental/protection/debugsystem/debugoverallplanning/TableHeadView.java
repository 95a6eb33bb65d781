/*
 * Draws a table's corner header cell: a diagonal line from the top-left corner to the
 * bottom-right, with one string-resource title in the lower-left triangle and another in the
 * upper-right. Every constructor calls init, which prepares the paints, the density and both
 * titles once, so onDraw only measures and draws.
 */
package com.galnovik.urban.environmental.protection.debugsystem.debugoverallplanning;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.galnovik.urban.environmental.protection.R;

public class TableHeadView extends View {
    /**
     * 画笔
     */
    private Paint linePaint;
    private TextPaint textPaint;
    private String itemTitle;
    private String keyTitle;
    private float density;

    public TableHeadView(Context context) {
        super(context);
        init(context);
    }

    public TableHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TableHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.WHITE);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        // The text size is 12 scaled pixels, so it follows the user's font-size setting.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);

        density = getResources().getDisplayMetrics().density;

        itemTitle = context.getString(R.string.overall_planning_table_title_item);
        keyTitle = context.getString(R.string.overall_planning_table_title_key);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        canvas.drawLine(0, 0, w, h, linePaint);
        // The baseline sits 4 dp plus the descent above the bottom edge, so descenders end 4 dp
        // above it.
        canvas.drawText(itemTitle, 4 * density, h - 4 * density - textPaint.descent(), textPaint);
        float textWidth = textPaint.measureText(keyTitle);
        // ascent is negative, so subtracting it puts the tops of the glyphs 4 dp below the top
        // edge. The x offset right-aligns the text: a 200 px wide view at density 2 with 40 px of
        // text starts it at 200 - 8 - 40 = 152.
        canvas.drawText(keyTitle, w - 4 * density - textWidth, 4 * density - textPaint.ascent(), textPaint);
    }
}
