/*
 * Checks DateUtils parsing with a pattern, formatting, Chinese weekday names and day arithmetic,
 * including a 90-day step back across a year boundary and a pattern mismatch that yields null.
 */
package com.dorvabex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void clockInDateLineReadsDotsAndWeekday() {
        // 2024-03-04 is a Monday
        Date date = DateUtils.parse("2024-03-04", "yyyy-MM-dd");

        assertEquals("2024.03.04", DateUtils.format(date, "yyyy.MM.dd"));
        assertEquals("星期一", DateUtils.getWeek(date));
        assertEquals("2024年03月", DateUtils.format(date, "yyyy年MM月"));
    }

    @Test
    public void addDaysCountsBackAcrossMonthsAndYears() {
        // the sign statistics calendar opens 90 days back
        Date start = DateUtils.addDays(DateUtils.parse("2024-03-01", "yyyy-MM-dd"), -90);

        // Going back 29 days from March 1 reaches February 1 (2024 is a leap year), 31 more reach
        // January 1, and the last 30 land on December 2.
        assertEquals("2023-12-02", DateUtils.format(start, "yyyy-MM-dd"));
    }

    @Test
    public void unparsableDateIsNull() {
        // Slashes do not match the dashes in the pattern, so parsing fails and DateUtils returns
        // null rather than throwing.
        assertNull(DateUtils.parse("2024/03/04", "yyyy-MM-dd"));
    }
}
