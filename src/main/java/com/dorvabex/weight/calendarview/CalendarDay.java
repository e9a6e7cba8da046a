package com.dorvabex.weight.calendarview;

import java.util.Calendar;
import java.util.Date;

/**
 * One day of the calendar, without time of day. Months count from 0 as in java.util.Calendar.
 */
public final class CalendarDay {
    private final int year;
    private final int month;
    private final int day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    static CalendarDay from(int year, int month, int day) {
        return new CalendarDay(year, month, day);
    }

    static CalendarDay from(Calendar calendar) {
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * @return the day of {@code date} in the default time zone, or null for a null date
     */
    public static CalendarDay from(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return from(calendar);
    }

    /**
     * Months since year 0: consecutive months differ by one, December to January included.
     */
    static CalendarDay fromMonthIndex(int monthIndex) {
        return new CalendarDay(monthIndex / 12, monthIndex % 12, 1);
    }

    int getMonthIndex() {
        return year * 12 + month;
    }

    int getYear() {
        return year;
    }

    int getMonth() {
        return month;
    }

    int getDay() {
        return day;
    }

    boolean isBefore(CalendarDay other) {
        return year != other.year ? year < other.year : month != other.month ? month < other.month : day < other.day;
    }

    /**
     * @return a new Calendar at midnight starting this day
     */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    /**
     * @return midnight starting this day
     */
    public Date getDate() {
        return getCalendar().getTime();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay other = (CalendarDay) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 32 + day;
    }
}
