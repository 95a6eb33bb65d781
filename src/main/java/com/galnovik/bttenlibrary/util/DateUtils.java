/*
 * Converts between dates and strings using a pattern and the default locale, and compares two
 * formatted times. The comparison methods parse through StrToDate and return false when parsing
 * fails.
 */
package com.galnovik.bttenlibrary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与字符串互转、比较
 */
public class DateUtils {

    public static final String DEFAULT_FORMAT = "yyyy-MM-dd";

    public static String DateToStr(Date date) {
        return DateToStr(date, DEFAULT_FORMAT);
    }

    public static String DateToStr(Date date, String format) {
        // A new SimpleDateFormat is created on each call, so no formatter state is shared between
        // threads.
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * 解析失败返回 null
     */
    public static Date StrToDate(String str, String format) {
        try {
            // Only ParseException is caught. A null str or format throws NullPointerException.
            return new SimpleDateFormat(format, Locale.getDefault()).parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 按 format 解析两个时间，time2 早于 time1 时返回 true(例如结束时间早于开始时间)；解析失败返回 false
     */
    public static boolean isDateError(String time1, String time2, String format) {
        Date date1 = StrToDate(time1, format);
        Date date2 = StrToDate(time2, format);
        if (date1 == null || date2 == null) {
            return false;
        }
        // Equal times return false; only a strictly earlier time2 returns true.
        return date2.getTime() < date1.getTime();
    }

    /**
     * time1 晚于 time2 之后 24 小时时返回 true(例如当前时间已超过结束时间一天)；解析失败返回 false
     */
    public static boolean isDateErrorTo24(String time1, String time2, String format) {
        Date date1 = StrToDate(time1, format);
        Date date2 = StrToDate(time2, format);
        if (date1 == null || date2 == null) {
            return false;
        }
        // One day is 86400000 ms: time1 two days after time2 returns true, and exactly one day
        // after returns false.
        return date1.getTime() > date2.getTime() + 24 * 60 * 60 * 1000L;
    }

    /**
     * 同 isDateError，任一时间为空时返回 false
     */
    public static boolean isDateErrors(String time1, String time2, String format) {
        // isDateError already returns false for unparseable input. This check keeps null strings
        // away from the parser, which would throw on them.
        if (time1 == null || time2 == null) {
            return false;
        }
        return isDateError(time1, time2, format);
    }
}
