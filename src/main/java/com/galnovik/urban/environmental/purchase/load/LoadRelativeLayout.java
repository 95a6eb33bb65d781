/*
 * A RelativeLayout that notifies one optional ILoadDettachListener whenever it is detached from
 * its window.
 */
package com.galnovik.urban.environmental.purchase.load;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class LoadRelativeLayout extends RelativeLayout {

    /**
     * Holds at most one listener; each setter call replaces it, and null turns notification off.
     */
    private ILoadDettachListener loadDettachListener;

    public LoadRelativeLayout(Context context) {
        super(context);
    }

    public LoadRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoadDettachListener(ILoadDettachListener loadDettachListener){
        this.loadDettachListener = loadDettachListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs after the base detach handling; with no listener it does nothing, and the callback
        // fires on every detach, not just the first.
        if(null != loadDettachListener){
            loadDettachListener.onLoadDettach();
        }
    }
}
