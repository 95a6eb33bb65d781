package com.mcxtzhang.indexlib.base.action;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 *    desc   : The handler's action is defined
 */
public interface HandlerAction {

    /** Handler bound to the main thread */
    Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Get Handler
     */
    default Handler getHandler(){
        // One main-thread Handler is shared by every implementer. Per-object cleanup depends on
        // the token passed in postAtTime.
        return HANDLER;
    }


    /**
     * Posted without a token, so removeCallbacks() with no argument does not clear it.
     */
    default void runOnUiThread(Runnable action) {
        HANDLER.post(action);
    }


    /**
     * Send a Runnable object, need to wait for removeCallbacks method to be called to remove
     */
    default boolean post(Runnable r) {
        // A zero delay still goes through postAtTime, so the runnable is tagged with this object
        // as its token.
        return postDelayed(r, 0);
    }


    /**
     * Send a Runnable object, need to wait for removeCallbacks method to be called to remove
     */
    default boolean postDelayed(Runnable r, long delayMillis) {
        // A negative delay is clamped to zero and runs as soon as possible.
        if (delayMillis < 0) delayMillis = 0;
        return postAtTime(r, SystemClock.uptimeMillis() + delayMillis);
    }


    /**
     * Call when the delay time to the Runnable object
     */
    default boolean postAtTime(Runnable r, long uptimeMillis) {
        // Make sure that after the activity is finished, remove all messages can be removed
        // Otherwise it will cause Handler memory leak
        return HANDLER.postAtTime(r, this, uptimeMillis);
    }


    /**
     * remove Runnable object
     */
    default void removeCallbacks(Runnable r) {
        // Removes r no matter which implementer posted it, since the handler is shared.
        HANDLER.removeCallbacks(r);
    }


    /**
     * remove all Runnable object
     */
    default void removeCallbacks() {
        // Clears only entries posted with this object as token, meaning those from post,
        // postDelayed and postAtTime.
        HANDLER.removeCallbacksAndMessages(this);
    }
}
