/*
 * Rounds a double to a fixed number of decimals and returns it as plain text.
 */
package com.mcxtzhang.indexlib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字格式化
 */
public class FormatUtils {

    /**
     * 保留 scale 位小数(四舍五入)，例如 (2.46, 1) 得 "2.5"，(3, 1) 得 "3.0"
     */
    public static String formatDouble(double value, int scale) {
        // valueOf uses the double's decimal text, so 2.675 becomes 2.68, not 2.67.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
