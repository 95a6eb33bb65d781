/*
 * Draws a progress ring with a centre mark that depends on the status. setStatus and setProgress
 * only store their value and call invalidate, so the next onDraw repaints from the stored fields.
 * onDraw works out all geometry from the current view size on every pass, so a size change needs
 * no extra handling.
 */
package com.galnovik.urban.environmental.purchase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download progress ring. Starting (downloading) shows a pause mark in the middle, End (paused)
 * shows a play triangle; the arc covers progress percent of the ring.
 */
public class CustomCircleProgress extends View {

    public enum Status {
        Starting, End
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path path = new Path();
    private Status status = Status.End;
    private int progress;

    public CustomCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        invalidate();
    }

    /**
     * Percent, 0 to 100.
     */
    public void setProgress(int progress) {
        // Clamped so the arc never passes a full circle or runs backwards: 150 becomes 100 and -5
        // becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring fits the smaller side. A 120 px view gives a stroke of 10, a centre of 60 and a
        // radius of 50, so the stroke's outer edge sits 5 px inside the edge.
        float size = Math.min(getWidth(), getHeight()), stroke = size / 12, c = size / 2, r = c - stroke;
        paint.setStrokeWidth(stroke);
        paint.setStyle(Paint.Style.STROKE);
        oval.set(c - r, c - r, c + r, c + r);
        paint.setColor(0xFFDDDDDD);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF3F87F5);
        // Starts at -90 degrees, the top, and sweeps clockwise 3.6 degrees per percent, so 25
        // draws a quarter ring.
        canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
        float m = r / 3;
        if (status == Status.Starting) {
            canvas.drawLine(c - m / 2, c - m, c - m / 2, c + m, paint);
            canvas.drawLine(c + m / 2, c - m, c + m / 2, c + m, paint);
        } else {
            // The triangle needs FILL; the next onDraw sets STROKE again before it draws the ring.
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(c - m / 2, c - m);
            path.lineTo(c + m, c);
            path.lineTo(c - m / 2, c + m);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
