package com.dorvabex.weight.calendarview;

import android.widget.TextView;

/**
 * Changes the look of chosen days of a MaterialCalendarView. The calendar asks every decorator
 * about each day it shows, after setting the day's plain look, and lets the ones that answer true
 * decorate the day's view.
 */
public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(TextView dayView);
}
