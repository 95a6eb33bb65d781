// Stand-in for OkServer 2 (com.lzy.okserver, not served by any registry), written from this app's callers; downloads go out through OkGo's okhttp3 client.
package com.lzy.okserver.task;

/** Holds the listener type for "all download tasks ended". */
public final class XExecutor {
    private XExecutor() {
    }

    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }
}
