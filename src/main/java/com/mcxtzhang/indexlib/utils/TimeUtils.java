/*
 * Formats, parses and reads calendar fields of dates in the default time zone and locale. All
 * formatting and parsing goes through format(). The string helpers chain string2Date and
 * date2String, turning a null input or a parse failure into null, -1 or the unchanged text.
 */
package com.mcxtzhang.indexlib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具。Patterns are SimpleDateFormat patterns in the default time zone; a text that does not
 * fit its pattern gives null (or -1 for milliseconds).
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * A new formatter per call means no SimpleDateFormat instance is shared between threads, at
     * the cost of one allocation each time.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        return getCurrentTime(DEFAULT_PATTERN);
    }

    public static String getCurrentTime(String pattern) {
        return date2String(new Date(), pattern);
    }

    /**
     * 距今 days 天的日期
     */
    public static String getAgoTime(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Subtracting from DAY_OF_MONTH rolls over month and year boundaries, so one day before
        // the first of a month is the last day of the previous month; a negative days value moves
        // forward.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return date2String(calendar.getTime(), pattern);
    }

    /**
     * 本月最后一天，格式 yyyy-MM-dd
     */
    public static String getLastDayOfMonthFormat() {
        Calendar calendar = Calendar.getInstance();
        // getActualMaximum gives the length of the current month, from 28 to 31, with leap years
        // counted.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return date2String(calendar.getTime(), "yyyy-MM-dd");
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前月份，1-12
     */
    public static int getCurrentMonth() {
        // Calendar.MONTH counts from 0, hence the +1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * 当前季度，1-4
     */
    public static int getCurrentQuarter() {
        // Example: May is month 5, (5 - 1) / 3 + 1 = 2, the second quarter; integer division
        // groups months 1-3, 4-6, 7-9 and 10-12.
        return (getCurrentMonth() - 1) / 3 + 1;
    }

    public static int getCurrentDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 星期几，Calendar.SUNDAY(1) 到 Calendar.SATURDAY(7)
     */
    public static int getCurrentDayOfWeek() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    public static String date2String(Date date, String pattern) {
        return date == null ? null : format(pattern).format(date);
    }

    public static long date2Millis(Date date) {
        return date.getTime();
    }

    public static Date string2Date(String time, String pattern) {
        if (time == null) {
            return null;
        }
        try {
            // DateFormat.parse reads from the start of the text and ignores anything after a
            // matching prefix.
            return format(pattern).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static long string2Millis(String time, String pattern) {
        Date date = string2Date(time, pattern);
        return date == null ? -1 : date.getTime();
    }

    /**
     * 把 time 从 fromPattern 格式转为 toPattern 格式，解析失败时原样返回
     */
    public static String stringFormat(String time, String fromPattern, String toPattern) {
        Date date = string2Date(time, fromPattern);
        // A null time also comes back as null, since string2Date returns null for it.
        return date == null ? time : date2String(date, toPattern);
    }

    /**
     * 秒数转 时:分:秒，例如 3725 得 01:02:05
     */
    public static String getDurationFormatHMC(long seconds) {
        // Hours do not wrap at 24 and grow past two digits; for example, 360000 seconds gives
        // 100:00:00.
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
