/*
 * Calendar view decorator: shouldDecorate picks the days that fall on a Saturday or Sunday, and
 * decorate restyles that day's TextView with the text appearance and background colour given to
 * the constructor.
 */
package com.dorvabex.weight.calendarview.decorators;

import android.content.Context;
import android.widget.TextView;

import com.dorvabex.weight.calendarview.CalendarDay;
import com.dorvabex.weight.calendarview.DayViewDecorator;

import java.util.Calendar;

/**
 * Gives Saturdays and Sundays their own text appearance and background colour.
 */
public class WeekendDecorator implements DayViewDecorator {
    private final Context context;
    private final int textAppearance;
    private final int backgroundColor;

    public WeekendDecorator(Context context, int textAppearance, int backgroundColor) {
        this.context = context;
        this.textAppearance = textAppearance;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // DAY_OF_WEEK yields fixed constants, so the test does not depend on which day the locale
        // starts the week with.
        int weekDay = day.getCalendar().get(Calendar.DAY_OF_WEEK);
        return weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY;
    }

    @Override
    public void decorate(TextView dayView) {
        dayView.setTextAppearance(context, textAppearance);
        dayView.setBackgroundColor(backgroundColor);
    }
}
