/*
 * Abstract app configuration. Subclasses supply the debug and release server addresses, a root
 * directory and three timeouts in seconds, which HttpGetData reads when it builds its client.
 */
package com.galnovik.bttenlibrary.base.config;

/**
 * 应用配置基类：服务器地址、本地根目录、网络超时
 */
public abstract class ABaseConfig {

    protected abstract String getDebugUrl();

    protected abstract String getReleaseUrl();

    protected abstract String getRootDir();

    public abstract int getWriteTimeoutSec();

    public abstract int getReadTimeoutSec();

    public abstract int getConnectTimeoutSec();

    /**
     * 调试包用调试地址，正式包用正式地址
     */
    public String getBaseUrl(boolean isDebug) {
        return isDebug ? getDebugUrl() : getReleaseUrl();
    }

    public String getRootDirName() {
        return getRootDir();
    }
}
