/*
 * Null-tolerant helpers for collection sizes and TextView text, letting callers pass server data
 * straight in.
 */
package com.galnovik.mvparm.util;

import android.widget.TextView;

import java.util.Collection;

public class VerificationUtil {

    /**
     * 集合大小，null 为 0
     */
    public static int getSize(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /**
     * 给 TextView 赋值，null 显示为空串
     */
    public static void setViewValue(TextView textView, String value) {
        // A null view is skipped, so a missing view never throws here.
        if (textView != null) {
            textView.setText(value == null ? "" : value);
        }
    }
}
