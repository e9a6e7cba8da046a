package com.dorvabex.weight.calendarview;

import java.util.Calendar;

public class WeekUtils {
    /** 周日至周六 */
    static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * @return the weekday of {@code calendar} as written after "星期": "日" for Sunday, "一" for
     * Monday, ... "六" for Saturday
     */
    public static String getWeekName(Calendar calendar) {
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
    }
}
