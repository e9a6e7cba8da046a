/*
 * Keeps a date range in State and maps each pager position to a month by adding the position to
 * the minimum date's month index, so every position conversion depends on the current state.
 * currentMonth follows the page shown and is updated in the page listener, which tells the month
 * listener only when the month really changes. Day tiles get their look in DayView.bind: plain
 * style, range check, decorators, then the selection circle. invalidateDecorators rebinds the
 * month pages the pager currently holds. A range change must go through State.edit() and commit(),
 * which swaps in a new adapter.
 */
package com.dorvabex.weight.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velrania.teacher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 月历: a title bar with the month and buttons to the previous and next month, a row of weekday
 * names (Sunday first), and a pager with one 6 x 7 grid of days per month between the minimum and
 * maximum date (swipe to change month). A tapped day becomes the selected date, drawn on a
 * circle; decorators restyle chosen days.
 */
public class MaterialCalendarView extends LinearLayout {
    /**
     * Six rows fit any month: 31 days starting on a Saturday need 6 blanks plus 31 cells, which is
     * 37 cells and more than five rows hold.
     */
    private static final int WEEKS = 6;

    private final LinearLayout topbar;
    private final TextView titleView;
    private final LinearLayout weekdayRow;
    private final ViewPager pager;
    /**
     * Replaced as a whole by StateBuilder.commit(); monthAt and positionOf read it on every call.
     */
    private State state;
    /**
     * Always the first day of a month, so the equals check in the page listener compares months
     * only.
     */
    private CalendarDay currentMonth;
    /**
     * May be null; DayView compares days to it with equals, so a null selection lights no day.
     */
    private CalendarDay selectedDate;
    /**
     * Tile sizes are in pixels, set in dp here and also used for the weekday columns and the pager
     * size.
     */
    private int tileWidth;
    private int tileHeight;
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private OnDateSelectedListener onDateSelectedListener;
    private OnMonthChangedListener onMonthChangedListener;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        tileWidth = dp(44);
        tileHeight = dp(44);

        topbar = new LinearLayout(context);
        topbar.setGravity(Gravity.CENTER_VERTICAL);
        // -1 and 1 are page steps for the two buttons, added to the pager's current item in
        // barButton.
        TextView previous = barButton(R.string.calendar_previous, -1);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView next = barButton(R.string.calendar_next, 1);
        topbar.addView(previous);
        // Weight 1 with zero width lets the title take all the space between the two buttons.
        topbar.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        topbar.addView(next);
        addView(topbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        weekdayRow = new LinearLayout(context);
        // Names go Sunday first, matching the grid, whose column 0 is Sunday because MonthView
        // counts its blanks from Calendar.SUNDAY.
        for (String name : WeekUtils.WEEK_NAMES) {
            TextView weekday = new TextView(context);
            weekday.setText(name);
            weekday.setGravity(Gravity.CENTER);
            weekday.setTextColor(ContextCompat.getColor(context, R.color.calendar_weekday_text));
            weekdayRow.addView(weekday);
        }
        addView(weekdayRow);

        pager = new ViewPager(context);
        // Runs for swipes, bar buttons and setCurrentDate alike, so the title and month listener
        // follow every way of paging.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                CalendarDay month = monthAt(position);
                if (!month.equals(currentMonth)) {
                    currentMonth = month;
                    updateTitle();
                    if (onMonthChangedListener != null) {
                        onMonthChangedListener.onMonthChanged(MaterialCalendarView.this, month);
                    }
                }
            }
        });
        addView(pager);

        // The default range runs from January 1900 to December 2099, which is 2400 month pages.
        state = new State(CalendarDay.from(1900, Calendar.JANUARY, 1), CalendarDay.from(2099, Calendar.DECEMBER, 31));
        // Starts on the month containing today, taken in the default time zone.
        currentMonth = monthOf(CalendarDay.from(new Date()));
        pager.setAdapter(new MonthPagerAdapter());
        // Example: March 2024 has month index 2024*12+2 and January 1900 has 1900*12; the
        // difference puts it at position 1490.
        pager.setCurrentItem(positionOf(currentMonth), false);
        updateTitle();
        applyTileSize();
    }

    public void setTopbarVisible(boolean visible) {
        topbar.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        onMonthChangedListener = listener;
    }

    /**
     * Selects the day of {@code date} without telling the listener; the month shown stays.
     */
    public void setSelectedDate(Date date) {
        // A null date gives a null CalendarDay, which clears the selection; the tiles are redrawn
        // either way.
        selectedDate = CalendarDay.from(date);
        invalidateDecorators();
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    /**
     * Shows the month of {@code date}, or the nearest month in range.
     */
    public void setCurrentDate(Date date) {
        // Animated, so the month listener hears of the change through onPageSelected, and only if
        // the month differs.
        pager.setCurrentItem(positionOf(monthOf(CalendarDay.from(date))), true);
    }

    public void setTileWidth(int tileWidth) {
        this.tileWidth = tileWidth;
        applyTileSize();
    }

    public void setTileHeight(int tileHeight) {
        this.tileHeight = tileHeight;
        applyTileSize();
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        invalidateDecorators();
    }

    public void addDecorators(DayViewDecorator... decorators) {
        this.decorators.addAll(Arrays.asList(decorators));
        invalidateDecorators();
    }

    public void removeDecorator(DayViewDecorator decorator) {
        decorators.remove(decorator);
        invalidateDecorators();
    }

    public void removeDecorators() {
        decorators.clear();
        invalidateDecorators();
    }

    /**
     * Draws the days shown again, asking every decorator afresh.
     */
    public void invalidateDecorators() {
        // Only the pages the pager holds as children are rebound; pages built later call bind in
        // the MonthView constructor.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ((MonthView) pager.getChildAt(i)).bind();
        }
    }

    public State state() {
        return state;
    }

    private TextView barButton(int textRes, final int step) {
        TextView button = new TextView(getContext());
        button.setText(textRes);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setPadding(dp(16), dp(8), dp(16), dp(8));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps one page back or forward with animation.
                pager.setCurrentItem(pager.getCurrentItem() + step, true);
            }
        });
        return button;
    }

    private void updateTitle() {
        // Months count from 0, so 1 is added for display, e.g. month 0 of 2024 is shown with 2024
        // and 1.
        titleView.setText(getContext().getString(R.string.calendar_title, currentMonth.getYear(),
                currentMonth.getMonth() + 1));
    }

    private void applyTileSize() {
        for (int i = 0; i < weekdayRow.getChildCount(); i++) {
            // Weekday columns get the tile width so they line up over the day columns.
            weekdayRow.getChildAt(i).setLayoutParams(new LayoutParams(tileWidth, LayoutParams.WRAP_CONTENT));
        }
        // Fixes the pager at 7 tiles wide and 6 tiles high.
        pager.setLayoutParams(new LayoutParams(tileWidth * 7, tileHeight * WEEKS));
        invalidateDecorators();
    }

    private static CalendarDay monthOf(CalendarDay day) {
        return CalendarDay.from(day.getYear(), day.getMonth(), 1);
    }

    private CalendarDay monthAt(int position) {
        // Position 0 is the minimum date's month; the day of the minimum date is dropped because
        // fromMonthIndex always gives day 1.
        return CalendarDay.fromMonthIndex(state.minimumDate.getMonthIndex() + position);
    }

    /**
     * Pager position of {@code month}, clamped to the months of the range.
     */
    private int positionOf(CalendarDay month) {
        // Clamps to 0..count-1, so a month before the range maps to 0 and one after it to the last
        // page.
        int count = state.maximumDate.getMonthIndex() - state.minimumDate.getMonthIndex() + 1;
        return Math.max(0, Math.min(count - 1, month.getMonthIndex() - state.minimumDate.getMonthIndex()));
    }

    private boolean inRange(CalendarDay day) {
        // Both ends of the range are inclusive.
        return !day.isBefore(state.minimumDate) && !state.maximumDate.isBefore(day);
    }

    private void onDayClicked(CalendarDay day) {
        // Stored before rebinding, so the old day loses its circle and the new day gets one in the
        // same pass.
        selectedDate = day;
        invalidateDecorators();
        if (onDateSelectedListener != null) {
            // The selected flag is always true here.
            onDateSelectedListener.onDateSelected(this, day, true);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * The calendar's range of dates; change it through edit().
     */
    public class State {
        /**
         * The outer class reads these directly; the builder copies them.
         */
        private final CalendarDay minimumDate;
        private final CalendarDay maximumDate;

        private State(CalendarDay minimumDate, CalendarDay maximumDate) {
            this.minimumDate = minimumDate;
            this.maximumDate = maximumDate;
        }

        public StateBuilder edit() {
            return new StateBuilder(this);
        }
    }

    public class StateBuilder {
        private CalendarDay minimumDate;
        private CalendarDay maximumDate;

        /**
         * Starts from the range in use, so setting only one end keeps the other.
         */
        private StateBuilder(State state) {
            minimumDate = state.minimumDate;
            maximumDate = state.maximumDate;
        }

        public StateBuilder setMinimumDate(Date date) {
            minimumDate = CalendarDay.from(date);
            return this;
        }

        public StateBuilder setMaximumDate(Date date) {
            maximumDate = CalendarDay.from(date);
            return this;
        }

        /**
         * Applies the range: the pager then holds the months from the minimum to the maximum
         * date, stays on the month shown (or the nearest one in range) and tells the month
         * listener which month that is.
         */
        public void commit() {
            state = new State(minimumDate, maximumDate);
            // Maps the month shown into the new range first, so a month now outside it becomes the
            // nearest end month.
            currentMonth = monthAt(positionOf(currentMonth));
            // A new adapter rebuilds the page count and every month page for the new range.
            pager.setAdapter(new MonthPagerAdapter());
            pager.setCurrentItem(positionOf(currentMonth), false);
            updateTitle();
            if (onMonthChangedListener != null) {
                // Called on every commit, even when the month shown is unchanged.
                onMonthChangedListener.onMonthChanged(MaterialCalendarView.this, currentMonth);
            }
        }
    }

    private class MonthPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Counts months inclusively: January 1900 to December 2099 gives 200*12 = 2400.
            return state.maximumDate.getMonthIndex() - state.minimumDate.getMonthIndex() + 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page gets its own MonthView, which binds itself when it is built.
            MonthView monthView = new MonthView(getContext(), monthAt(position));
            container.addView(monthView);
            return monthView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Six weeks of day tiles; days of other months are left blank.
     */
    private class MonthView extends LinearLayout {
        /**
         * First day of the month this page shows, as made by monthAt.
         */
        private final CalendarDay month;

        MonthView(Context context, CalendarDay month) {
            super(context);
            this.month = month;
            setOrientation(VERTICAL);
            for (int week = 0; week < WEEKS; week++) {
                LinearLayout row = new LinearLayout(context);
                for (int weekday = 0; weekday < 7; weekday++) {
                    row.addView(new DayView(context));
                }
                addView(row);
            }
            bind();
        }

        void bind() {
            Calendar calendar = month.getCalendar();
            // DAY_OF_WEEK counts Sunday as 1, so a month starting on a Wednesday (4) leaves 3
            // blank cells before day 1.
            int blanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            // Days in this month, e.g. 29 for February of a leap year.
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int cell = 0; cell < WEEKS * 7; cell++) {
                // Row is cell / 7 and column is cell % 7, e.g. cell 10 is row 1, column 3.
                DayView dayView = (DayView) ((ViewGroup) getChildAt(cell / 7)).getChildAt(cell % 7);
                // New layout params on every bind, so a changed tile size reaches every tile.
                dayView.setLayoutParams(new LayoutParams(tileWidth, tileHeight));
                // With 3 blanks, cell 3 shows day 1 and cell 2 gives 0, which is left blank.
                int dayOfMonth = cell - blanks + 1;
                if (dayOfMonth < 1 || dayOfMonth > days) {
                    // INVISIBLE keeps the tile's space so the days stay in their weekday columns;
                    // the click listener is dropped so the hidden tile does nothing.
                    dayView.setVisibility(INVISIBLE);
                    dayView.setOnClickListener(null);
                } else {
                    dayView.setVisibility(VISIBLE);
                    dayView.bind(CalendarDay.from(month.getYear(), month.getMonth(), dayOfMonth));
                }
            }
        }
    }

    private class DayView extends TextView {
        private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private boolean isSelectedDay;

        DayView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            selectionPaint.setColor(ContextCompat.getColor(context, R.color.calendar_selection));
        }

        void bind(final CalendarDay day) {
            setText(String.valueOf(day.getDay()));
            // Text colour, size, typeface and background are reset on every bind, so a decoration
            // from an earlier pass does not stick.
            setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setTypeface(Typeface.DEFAULT);
            setBackground(null);
            // Days outside the range are dimmed and get no click listener.
            boolean enabled = inRange(day);
            setEnabled(enabled);
            setAlpha(enabled ? 1f : 0.4f);
            setOnClickListener(enabled ? new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClicked(day);
                }
            } : null);
            // Decorators run in the order they were added, so a later one can override an earlier
            // one.
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(this);
                }
            }
            // Checked after the decorators, so the white text on the selection circle wins over
            // any decorator's colour.
            isSelectedDay = day.equals(selectedDate);
            if (isSelectedDay) {
                setTextColor(0xFFFFFFFF);
            }
            // Asks for a redraw so onDraw picks up the new isSelectedDay.
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (isSelectedDay) {
                // The circle's radius is half the smaller side less 2 dp, centred on the tile.
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f - dp(2),
                        selectionPaint);
            }
            // The circle is drawn before the text, so the number stays on top of it.
            super.onDraw(canvas);
        }
    }
}
