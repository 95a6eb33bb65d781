/*
 * Process-wide singleton that reports which system the user last logged into, read from
 * SharedPreferences, and gives the fixed class name of the login screen.
 */
package com.mcxtzhang.indexlib.config;

import com.blankj.utilcode.util.SPUtils;

/**
 * app多系统配置
 */

public class AppSystemConfig {

    public static final int BUY_SYSTEM = 1;
    public static final int DEBUG_SYSTEM = 2;
    public static final int OM_SYSTEM = 3;

    private AppSystemConfig() {
    }

    /**
     * The holder class is initialized on the first getInstance call, so the JVM creates exactly
     * one instance without any locking.
     */
    private static class AppSystemConfigHolder {
        private static final AppSystemConfig INSTANCE = new AppSystemConfig();
    }

    public static AppSystemConfig getInstance() {
        return AppSystemConfigHolder.INSTANCE;
    }

    /**
     * 获取上次登录系统
     *
     * @return 上次登录的系统类型
     */
    public int getSystemType() {
        // SPUtils returns -1 when this key was never written, and -1 matches none of the three
        // constants above.
        return SPUtils.getInstance("galnovik_sharepreference").getInt("lastLoginSystem");
    }
    public String getLoginPackageClassName() {
        return "com.galnovik.urban.environmental.protection.entrance.SystemLoginActivity";
    }

}
