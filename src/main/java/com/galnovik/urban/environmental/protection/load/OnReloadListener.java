package com.galnovik.urban.environmental.protection.load;

public interface OnReloadListener {

    /**
     * 重新加载.
     */
    void onReload();
}
