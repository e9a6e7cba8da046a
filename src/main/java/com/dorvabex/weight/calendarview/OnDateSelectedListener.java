package com.dorvabex.weight.calendarview;

import androidx.annotation.NonNull;

public interface OnDateSelectedListener {
    /**
     * A day was tapped and is now the selected date.
     */
    void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
