package com.galnovik.urban.environmental.protection.entrance;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galnovik.urban.environmental.debugging.view.wheel.widget.WheelView;
import com.galnovik.urban.environmental.protection.AppDriver;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: drags the open picker's wheel to a row and lets go, as a user picks a purchase role. */
public final class RoleWheel {
    private RoleWheel() {
    }

    public static void drag(AppDriver app, int row) {
        WheelView wheel = null;
        for (View w : AppDriver.windows()) {
            WheelView found = find(w);
            if (found != null && found.isShown()) wheel = found;
        }
        if (wheel == null) throw new IllegalStateException("no wheel on screen:\n" + app.dump());
        View firstRow = ((ViewGroup) wheel.getChildAt(0)).getChildAt(0);
        wheel.scrollTo(0, row * firstRow.getMeasuredHeight());
        long now = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static WheelView find(View v) {
        if (v instanceof WheelView) return (WheelView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WheelView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
