// Stand-in for OkServer 2 (com.lzy.okserver, not served by any registry), written from this app's callers; downloads go out through OkGo's okhttp3 client.
package com.lzy.okserver.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

/** Events of one DownloadTask, on the Android main thread. tag names the listener. */
public abstract class DownloadListener {
    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    public abstract void onFinish(File file, Progress progress);

    public abstract void onRemove(Progress progress);
}
