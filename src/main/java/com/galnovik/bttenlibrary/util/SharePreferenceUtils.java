/*
 * Stores and reads strings, ints and booleans in one private preferences file named by
 * SHAREPREFERENCE_NAME, plus a remembered account and password under two fixed keys. Each call
 * fetches the file from the application instance. Writes use apply, so they return before the data
 * reaches disk.
 */
package com.galnovik.bttenlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galnovik.bttenlibrary.application.BtApplication;

/**
 * 本地存储：整个应用共用一个 SharedPreferences 文件
 */
public class SharePreferenceUtils {

    public static final String SHAREPREFERENCE_NAME = "galnovik_sharepreference";

    private static final String KEY_ACCOUNT = "key_account";
    private static final String KEY_PASSWORD = "key_account_password";

    private static SharedPreferences getSp() {
        // BtApplication.getApplication() must already be set, because its result is used without a
        // null check.
        return BtApplication.getApplication().getSharedPreferences(SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void savePreferences(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static void savePreferences(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    public static void savePreferences(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static String getValueByString(String key) {
        // A missing key reads as "" here, and as 0 in the int variant below.
        return getValueByString(key, "");
    }

    public static String getValueByString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static int getValueByint(String key) {
        return getValueByint(key, 0);
    }

    public static int getValueByint(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public static boolean getValueByBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    /**
     * 记住账号密码
     */
    public static void saveAccount(String account, String password) {
        // Both values go into one edit, so they are written together.
        getSp().edit().putString(KEY_ACCOUNT, account).putString(KEY_PASSWORD, password).apply();
    }

    /**
     * 已记住的账号密码 {账号, 密码}，没有记住时为 null
     */
    public static String[] getAccount() {
        String account = getSp().getString(KEY_ACCOUNT, "");
        // An empty stored account counts as not remembered, so saving "" as the account makes this
        // return null; a missing password reads as "".
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        return new String[]{account, getSp().getString(KEY_PASSWORD, "")};
    }

    /**
     * 清除记住的账号密码
     */
    public static void logOutAccount() {
        // Both keys are removed in one edit, so the account and password are never cleared
        // separately.
        getSp().edit().remove(KEY_ACCOUNT).remove(KEY_PASSWORD).apply();
    }
}
