/*
 * Date helpers built on SimpleDateFormat and Calendar: formatting and parsing with a pattern,
 * weekday names, day arithmetic and a greeting chosen by hour. Several methods are plain aliases
 * that delegate to one implementation. Everything uses the default time zone, and formatting and
 * parsing use Locale.CHINA.
 */
package com.dorvabex.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化、解析和计算
 */
public class DateUtils {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1; Sunday is 1 in Calendar, so index 0 is Sunday.
     */
    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTime() {
        return getCurrentTimeMillis();
    }

    /**
     * 按给定格式输出，例如 "yyyy-MM-dd"、"yyyy年MM月"
     */
    public static String format(Date date, String pattern) {
        // A new SimpleDateFormat on each call avoids sharing one instance, which is not
        // thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /**
     * 时刻：HH:mm
     */
    public static String format(Date date) {
        // Unlike formatDate(Date), this one-argument overload gives the time of day, not the date.
        return formatTime(date);
    }

    public static String formatTime(Date date) {
        return format(date, "HH:mm");
    }

    /**
     * 日期：yyyy-MM-dd
     */
    public static String formatDate(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * 按给定格式解析，格式不符时返回 null
     */
    public static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // Parsing is lenient, so an out-of-range field such as month 13 rolls into the next
            // year instead of failing, and text left after a match is ignored; only a
            // ParseException yields null.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String text, String pattern) {
        return parse(text, pattern);
    }

    /**
     * 星期几，例如 "星期一"
     */
    public static String getWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getWeekOfDate(Date date) {
        return getWeek(date);
    }

    /**
     * 加减天数，days 为负数时往前推
     */
    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar carries into month and year as needed: the last day of a month plus one gives
        // the first of the next.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * 按当前时段问候：0-11 点上午好，12-17 点下午好，18 点以后晚上好
     */
    public static String getTimeOfDayGreeting() {
        // HOUR_OF_DAY runs 0–23, so 11 gives 上午好, 17 gives 下午好 and 18 gives 晚上好.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour < 12) {
            return "上午好";
        } else if (hour < 18) {
            return "下午好";
        }
        return "晚上好";
    }
}
