/*
 * Drives MaterialCalendarView through the ViewPager taken as its third child: swipe moves the
 * pager's current item, and tapDay searches the month page on screen for a visible cell showing
 * the day's number and clicks it, failing the test if none matches.
 */
package com.velrania.teacher.module.sign;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorvabex.weight.calendarview.MaterialCalendarView;

/**
 * The month calendar as a finger uses it: swipe to another month, tap a day of the month shown.
 */
public final class CalendarTap {

    private CalendarTap() {
    }

    /** Swipes by this many months (negative: back). */
    public static void swipe(MaterialCalendarView calendar, int months) {
        ViewPager pager = pager(calendar);
        // Passing false jumps without animation, so the new month is in place at once; ViewPager
        // clamps an item past either end.
        pager.setCurrentItem(pager.getCurrentItem() + months, false);
    }

    public static void tapDay(MaterialCalendarView calendar, int dayOfMonth) {
        ViewPager pager = pager(calendar);
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup month = (ViewGroup) pager.getChildAt(i);
            // Neighbouring months are pager children too; only the page whose left edge equals the
            // pager's scroll offset is the one on screen.
            if (month.getLeft() != pager.getScrollX()) continue;
            for (int week = 0; week < month.getChildCount(); week++) {
                ViewGroup row = (ViewGroup) month.getChildAt(week);
                for (int cell = 0; cell < row.getChildCount(); cell++) {
                    TextView day = (TextView) row.getChildAt(cell);
                    // Hidden cells are skipped, so only a visible cell whose text is exactly the
                    // day number is clicked.
                    if (day.getVisibility() == View.VISIBLE && day.getText().toString().equals(String.valueOf(dayOfMonth))) {
                        day.performClick();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("day " + dayOfMonth + " is not shown");
    }

    private static ViewPager pager(MaterialCalendarView calendar) {
        return (ViewPager) calendar.getChildAt(2);
    }
}
