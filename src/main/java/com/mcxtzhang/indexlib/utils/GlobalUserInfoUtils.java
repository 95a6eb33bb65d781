/*
 * Keeps login data shared between the app's systems in one SharedPreferences file through blankj
 * SPUtils. Each setter stores a value under a fixed key, and the matching getter reads it back, so
 * the values survive restarts.
 */
package com.mcxtzhang.indexlib.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * 跨系统共用的登录信息：统一用户中心的 token、运维系统的接入信息、是否从集团入口进入
 */
public class GlobalUserInfoUtils {
    public static final String SP_NAME = "GLOBAL_USER_INFO";

    public static void setAppAccessToken(String appAccessToken) {
        SPUtils.getInstance(SP_NAME).put("APP_ACCESS_TOKEN", appAccessToken);
    }

    public static String getAppAccessToken() {
        // Returns an empty string, not null, when nothing was stored.
        return SPUtils.getInstance(SP_NAME).getString("APP_ACCESS_TOKEN");
    }

    /**
     * 运维系统在统一用户中心的 client_id 和 redirect_uri
     */
    public static void setOperationLoginInfoData(String clientId, String redirectUri) {
        SPUtils.getInstance(SP_NAME).put("OPERATION_CLIENT_ID", clientId);
        SPUtils.getInstance(SP_NAME).put("OPERATION_REDIRECT_URI", redirectUri);
    }

    public static String getOperationClientId() {
        return SPUtils.getInstance(SP_NAME).getString("OPERATION_CLIENT_ID");
    }

    public static String getOperationRedirectUri() {
        return SPUtils.getInstance(SP_NAME).getString("OPERATION_REDIRECT_URI");
    }

    public static void setFromGroup(boolean fromGroup) {
        SPUtils.getInstance(SP_NAME).put("FROM_GROUP", fromGroup);
    }

    public static boolean isFromGroup() {
        // Defaults to false when the flag was never written.
        return SPUtils.getInstance(SP_NAME).getBoolean("FROM_GROUP", false);
    }
}
