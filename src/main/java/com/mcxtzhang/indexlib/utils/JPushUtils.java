/*
 * Stores one integer sequence in its own SharedPreferences file and reads it back, returning 0
 * until a value has been saved.
 */
package com.mcxtzhang.indexlib.utils;

import com.blankj.utilcode.util.SPUtils;

public class JPushUtils {

    public static final String SP_NAME = "JPushUtils";

    public static void setJPushSequence(int sequence) {
        SPUtils.getInstance(SP_NAME).put("sequence", sequence);
    }

    public static int getJPushSequence() {
        return SPUtils.getInstance(SP_NAME).getInt("sequence", 0);
    }
}
