/*
 * Keeps one process-wide skin choice in a lazily built singleton, starting at commonSkin until
 * setAppSkinStyle replaces it.
 */
package com.mcxtzhang.indexlib.config;

/**
 * app皮肤配置：the skin chosen at start-up, kept for the process.
 */
public class AppSkinConfig {

    public enum AppSkin {
        //通用皮肤
        commonSkin
    }

    private AppSkin appSkinStyle = AppSkin.commonSkin;

    private AppSkinConfig() {
    }

    /**
     * The holder class is initialized, and the instance built, only on the first getInstance call;
     * the JVM runs that initialization once.
     */
    private static class AppSkinConfigHolder {
        private static final AppSkinConfig INSTANCE = new AppSkinConfig();
    }

    public static AppSkinConfig getInstance() {
        return AppSkinConfigHolder.INSTANCE;
    }

    public void setAppSkinStyle(AppSkin appSkinStyle) {
        this.appSkinStyle = appSkinStyle;
    }
}
