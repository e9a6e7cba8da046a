/*
 * decorate wraps the day view's text in a span whose line background paints a filled circle just
 * below the text line. shouldDecorate looks the day up in a set, so a match depends on
 * CalendarDay's equals and hashCode over year, month and day.
 */
package com.dorvabex.weight.calendarview.decorators;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LineBackgroundSpan;
import android.widget.TextView;

import com.dorvabex.weight.calendarview.CalendarDay;
import com.dorvabex.weight.calendarview.DayViewDecorator;

import java.util.Collection;
import java.util.HashSet;

/**
 * Marks the given days with a dot of the given colour under the day number.
 */
public class DotDecorator implements DayViewDecorator {
    private final int color;
    private final float radius;
    private final HashSet<CalendarDay> dates;

    public DotDecorator(int color, float radius, Collection<CalendarDay> dates) {
        this.color = color;
        this.radius = radius;
        // The days are copied into a new set, so later changes to the caller's collection do not
        // change which days get a dot.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Matches on year, month and day only; time of day plays no part.
        return dates.contains(day);
    }

    @Override
    public void decorate(TextView dayView) {
        // Wraps the text the tile already shows, which DayView.bind set to the day number just
        // before calling the decorators.
        SpannableString text = new SpannableString(dayView.getText());
        text.setSpan(new LineBackgroundSpan() {
            @Override
            public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline,
                                       int bottom, CharSequence chars, int start, int end, int lineNumber) {
                // The paint is also used for the text, so its colour is saved and restored around
                // the dot.
                int textColor = paint.getColor();
                paint.setColor(color);
                // Centred across the line; the circle's centre lies one radius below the line
                // bottom, so its top edge touches the bottom of the line.
                canvas.drawCircle((left + right) / 2f, bottom + radius, radius, paint);
                paint.setColor(textColor);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dayView.setText(text);
    }
}
