/*
 * Gives ABaseConfig its debug and release base URLs and root directory name, all taken from
 * Constants, and sets the write, read and connect timeouts to 60 seconds each.
 */
package com.galnovik.bttenlibrary.config;

import com.galnovik.bttenlibrary.base.config.ABaseConfig;

public class BaseConfig extends ABaseConfig {

    @Override
    protected String getDebugUrl() {
        return Constants.DEBUG_URL;
    }

    @Override
    protected String getReleaseUrl() {
        return Constants.RELEASE_URL;
    }

    @Override
    protected String getRootDir() {
        return Constants.ROOT_DIR;
    }

    @Override
    public int getWriteTimeoutSec() {
        return 60;
    }

    @Override
    public int getReadTimeoutSec() {
        return 60;
    }

    @Override
    public int getConnectTimeoutSec() {
        return 60;
    }

}
