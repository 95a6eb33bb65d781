/*
 * Formats a Date with a caller-given pattern, building a new SimpleDateFormat per call because
 * instances are not thread-safe.
 */
package com.galnovik.mvparm.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String DateToStr(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }
}
