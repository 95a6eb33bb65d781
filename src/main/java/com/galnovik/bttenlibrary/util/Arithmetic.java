/*
 * Division helper that works in decimal to avoid binary floating-point error.
 */
package com.galnovik.bttenlibrary.util;

import java.math.BigDecimal;

/**
 * 精确运算
 */
public class Arithmetic {

    /**
     * v1 / v2，保留 scale 位小数(四舍五入)
     */
    public static double div(double v1, double v2, int scale) {
        // Double.toString gives the shortest decimal form, so 0.1 becomes exactly 0.1 rather than
        // its binary expansion.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Rounds half up at scale digits: div(10, 3, 2) gives 3.33 and div(2, 3, 2) gives 0.67. v2
        // of 0 throws ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
