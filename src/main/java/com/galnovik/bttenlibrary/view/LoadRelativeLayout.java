/*
 * Relative layout that notifies a single ILoadDettachListener each time it is detached from a
 * window, after the normal detach work has run.
 */
package com.galnovik.bttenlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galnovik.bttenlibrary.base.load.ILoadDettachListener;

/**
 * 加载状态布局(layout_load 的根)：离开窗口时通知监听者，以便停止还在进行的请求
 */
public class LoadRelativeLayout extends RelativeLayout {

    /**
     * Only one listener is held; setting another replaces it, and null turns notification off.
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

    public void setLoadDettachListener(ILoadDettachListener loadDettachListener) {
        this.loadDettachListener = loadDettachListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This runs on every detach, so a layout that is re-attached and detached again notifies
        // again.
        if (loadDettachListener != null) {
            loadDettachListener.onLoadDettach();
        }
    }
}
