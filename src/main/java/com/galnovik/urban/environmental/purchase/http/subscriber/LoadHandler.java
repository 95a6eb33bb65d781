package com.galnovik.urban.environmental.purchase.http.subscriber;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galnovik.bttenlibrary.base.load.ILoadDettachListener;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;

/**
 * Moves LoadSubscriber's state changes onto the main thread: what 1 shows the loading state, what 3
 * shows the failure state with the message text in obj and reload through reloadListener.
 */
public class LoadHandler extends Handler {

    public static final int LOAD_START = 1;
    public static final int LOAD_FAIL = 3;

    private final LoadManager loadManager;
    private final OnReloadListener reloadListener;

    public LoadHandler(LoadManager loadManager, ILoadDettachListener dettachListener, OnReloadListener reloadListener) {
        super(Looper.getMainLooper());
        this.loadManager = loadManager;
        this.reloadListener = reloadListener;
        // 加载视图离开窗口时通知订阅者取消请求
        loadManager.setLoadDettachListener(dettachListener);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case LOAD_START:
                loadManager.loadding();
                break;
            case LOAD_FAIL:
                loadManager.loadFail((String) msg.obj, reloadListener);
                break;
        }
    }
}
