/*
 * Supplies the base configuration with one server address used for both release and debug builds,
 * a root directory name, and 60-second connect, write and read timeouts.
 */
package com.galnovik.urban.environmental.protection.config;

import com.galnovik.bttenlibrary.base.config.ABaseConfig;

public class BaseConfig extends ABaseConfig {

    @Override
    protected String getReleaseUrl() {
        return "http://server.example:8083/";
    }

    @Override
    protected String getDebugUrl() {
        return "http://server.example:8083/";
    }

    @Override
    protected String getRootDir() {
        return "UrbanEnvironmentalProtection";
    }

    @Override
    public int getConnectTimeoutSec() {
        return 60;
    }

    @Override
    public int getWriteTimeoutSec() {
        return 60;
    }

    @Override
    public int getReadTimeoutSec() {
        return 60;
    }
}
