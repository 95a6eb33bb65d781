/*
 * Callback that LoadManager invokes after switching back to loading when reload is tapped.
 */
package com.galnovik.bttenlibrary.base.load;

/**
 * 加载失败页点击"重新加载"时回调
 */
public interface OnReloadListener {
    void onReload();
}
