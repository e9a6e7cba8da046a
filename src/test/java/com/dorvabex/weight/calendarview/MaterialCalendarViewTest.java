/*
 * Hosts a MaterialCalendarView in an activity and records every month-change and date-selection
 * callback into lists. The tests then check how paging, setCurrentDate and a committed min/max
 * range move the shown month and limit which days can be selected. The month grid is read through
 * the pager's children: rows of weeks whose cells are TextViews. A last test checks the
 * single-character Chinese weekday names from WeekUtils.
 */
package com.dorvabex.weight.calendarview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MaterialCalendarViewTest {
    /**
     * JUnit makes a new instance for each test, so the view and both lists start fresh every time.
     */
    private MaterialCalendarView calendarView;
    private final List<CalendarDay> months = new ArrayList<>();
    private final List<CalendarDay> selections = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        calendarView = new MaterialCalendarView(activity, null);
        activity.setContentView(calendarView);
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                months.add(date);
            }
        });
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                selections.add(date);
            }
        });
    }

    @Test
    public void monthsRunAcrossTheYearEndWithinTheRange() {
        // Committing a range can itself report a month change, so the list is cleared afterwards
        // to count only the moves below.
        calendarView.state().edit().setMinimumDate(date(2023, Calendar.NOVEMBER, 15))
                .setMaximumDate(date(2024, Calendar.FEBRUARY, 10)).commit();
        months.clear();

        // First move: January 2024 is inside the range and is reported as its first day.
        calendarView.setCurrentDate(date(2024, Calendar.JANUARY, 20));
        ViewPager pager = pager();
        // Paging back one item shows December 2023, still after the November minimum.
        pager.setCurrentItem(pager.getCurrentItem() - 1, false);
        // June 2026 lies past the February 10 maximum.
        calendarView.setCurrentDate(date(2026, Calendar.JUNE, 1));
        // Running the looper delivers any queued callbacks before counting them.
        idle();

        // One report for each of the three moves, in order.
        assertEquals(3, months.size());
        assertEquals(date(2024, Calendar.JANUARY, 1), months.get(0).getDate());
        assertEquals(date(2023, Calendar.DECEMBER, 1), months.get(1).getDate());
        // past the maximum: the last month of the range
        assertEquals(date(2024, Calendar.FEBRUARY, 1), months.get(2).getDate());
    }

    @Test
    public void committingARangeReportsTheMonthShown() {
        calendarView.state().edit().setMinimumDate(date(2024, Calendar.FEBRUARY, 5))
                .setMaximumDate(date(2024, Calendar.FEBRUARY, 20)).commit();

        // The last callback is read because committing the range may report more than one month
        // change.
        assertEquals(date(2024, Calendar.FEBRUARY, 1), months.get(months.size() - 1).getDate());
    }

    @Test
    public void monthGridStartsOnItsWeekdayAndTapsSelectDaysInRange() {
        calendarView.state().edit().setMinimumDate(date(2024, Calendar.FEBRUARY, 5))
                .setMaximumDate(date(2024, Calendar.FEBRUARY, 20)).commit();
        idle();
        // The pager's first child is taken to be the shown month's grid, one row per week.
        ViewGroup month = (ViewGroup) pager().getChildAt(0);
        ViewGroup firstWeek = (ViewGroup) month.getChildAt(0);

        // 2024-02-01 is a Thursday: Sunday..Wednesday are blank
        assertEquals(View.INVISIBLE, firstWeek.getChildAt(3).getVisibility());
        // Cell 4, the Thursday, holds day 1.
        assertEquals("1", ((TextView) firstWeek.getChildAt(4)).getText().toString());

        // Day 3 falls before the February 5 minimum, so the tap selects nothing and fires no
        // callback.
        day(month, "3").performClick();
        assertEquals(0, selections.size());
        assertNull(calendarView.getSelectedDate());

        // Day 10 lies within 5 to 20, so it becomes the selection and the listener receives it.
        day(month, "10").performClick();
        assertEquals(date(2024, Calendar.FEBRUARY, 10), selections.get(0).getDate());
        assertEquals(date(2024, Calendar.FEBRUARY, 10), calendarView.getSelectedDate().getDate());
    }

    @Test
    public void weekNameFollowsTheWeekday() {
        Calendar monday = Calendar.getInstance();
        monday.setTime(date(2024, Calendar.JANUARY, 1));
        Calendar sunday = Calendar.getInstance();
        sunday.setTime(date(2023, Calendar.DECEMBER, 31));

        // January 1, 2024 is a Monday and the day before it a Sunday.
        assertEquals("一", WeekUtils.getWeekName(monday));
        assertEquals("日", WeekUtils.getWeekName(sunday));
    }

    private ViewPager pager() {
        // The pager is taken to be the last child of the calendar view.
        return (ViewPager) calendarView.getChildAt(calendarView.getChildCount() - 1);
    }

    /**
     * Returns the first visible cell whose text matches, skipping hidden cells such as the blanks
     * before day 1, and fails the test with the text when none matches.
     */
    private static TextView day(ViewGroup month, String text) {
        for (int week = 0; week < month.getChildCount(); week++) {
            ViewGroup row = (ViewGroup) month.getChildAt(week);
            for (int i = 0; i < row.getChildCount(); i++) {
                TextView day = (TextView) row.getChildAt(i);
                if (day.getVisibility() == View.VISIBLE && text.equals(day.getText().toString())) {
                    return day;
                }
            }
        }
        throw new AssertionError("no day " + text);
    }

    /**
     * clear() sets the time of day to midnight so these Dates compare equal to those the calendar
     * reports.
     */
    private static Date date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
