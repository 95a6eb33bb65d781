package com.galnovik.urban.environmental.operationmaintenance.utils;

import android.content.Context;

/**
 * dp 与 px 的换算
 */
public class DensityUtils {
    private DensityUtils() {
        throw new UnsupportedOperationException("you can't instantiate me...");
    }

    /**
     * dp 转 px，四舍五入。例如密度为 3 时 24dp 得到 72px
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
