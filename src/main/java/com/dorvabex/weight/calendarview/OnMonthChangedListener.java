package com.dorvabex.weight.calendarview;

public interface OnMonthChangedListener {
    /**
     * @param date the first day of the month now shown
     */
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
