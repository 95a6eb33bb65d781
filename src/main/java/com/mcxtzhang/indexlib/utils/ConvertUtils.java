package com.mcxtzhang.indexlib.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 单位与数据转换
 */
public class ConvertUtils {

    /**
     * dp 转 px，按系统屏幕密度，四舍五入
     */
    public static int dp2px(float dpValue) {
        float scale = ContextHelper.getApp().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it. Returns null when reading fails.
     */
    public static String toString(InputStream is) {
        if (is == null) {
            return null;
        }
        try (InputStream in = is; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
