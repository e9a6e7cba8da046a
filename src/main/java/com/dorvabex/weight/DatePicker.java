package com.dorvabex.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.velrania.teacher.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker with a year, a month and (for Type.YEAR_MONTH_DAY) a day column. The columns only
 * offer dates between the minimum and the maximum calendar; changing the year or the month
 * narrows the columns after it to the months and days that exist and are in range.
 */
public class DatePicker extends LinearLayout {
    public enum Type {
        YEAR_MONTH, YEAR_MONTH_DAY
    }

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private Calendar mMinCalendar;
    private Calendar mMaxCalendar;
    private Type type = Type.YEAR_MONTH_DAY;

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = addColumn(context);
        monthPicker = addColumn(context);
        dayPicker = addColumn(context);
        mMinCalendar = Calendar.getInstance();
        mMinCalendar.set(1900, Calendar.JANUARY, 1);
        mMaxCalendar = Calendar.getInstance();
        mMaxCalendar.set(2099, Calendar.DECEMBER, 31);
        NumberPicker.OnValueChangeListener narrow = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateColumns();
            }
        };
        yearPicker.setOnValueChangedListener(narrow);
        monthPicker.setOnValueChangedListener(narrow);
        setDate(Calendar.getInstance(), Type.YEAR_MONTH_DAY);
    }

    public void setmMinCalendar(Calendar mMinCalendar) {
        this.mMinCalendar = (Calendar) mMinCalendar.clone();
        updateColumns();
    }

    public void setmMaxCalendar(Calendar mMaxCalendar) {
        this.mMaxCalendar = (Calendar) mMaxCalendar.clone();
        updateColumns();
    }

    /**
     * Shows {@code calendar} (moved into the range if outside it) with the columns of {@code type}.
     */
    public void setDate(Calendar calendar, Type type) {
        this.type = type;
        dayPicker.setVisibility(type == Type.YEAR_MONTH_DAY ? VISIBLE : GONE);
        updateColumns();
        pick(yearPicker, calendar.get(Calendar.YEAR));
        updateColumns();
        pick(monthPicker, calendar.get(Calendar.MONTH) + 1);
        updateColumns();
        pick(dayPicker, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * @return midnight starting the picked day; the first of the picked month for YEAR_MONTH
     */
    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1,
                type == Type.YEAR_MONTH_DAY ? dayPicker.getValue() : 1);
        return calendar.getTime();
    }

    private NumberPicker addColumn(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Fits the year column to the range, then the month column to the picked year and the day
     * column to the picked month; each keeps its value where it can, else the nearest one.
     */
    private void updateColumns() {
        int minYear = mMinCalendar.get(Calendar.YEAR);
        int maxYear = mMaxCalendar.get(Calendar.YEAR);
        setColumn(yearPicker, minYear, maxYear, R.string.date_picker_year);
        int year = yearPicker.getValue();
        int minMonth = year == minYear ? mMinCalendar.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == maxYear ? mMaxCalendar.get(Calendar.MONTH) + 1 : 12;
        setColumn(monthPicker, minMonth, maxMonth, R.string.date_picker_month);
        int month = monthPicker.getValue();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        boolean minMonthShown = year == minYear && month == minMonth;
        boolean maxMonthShown = year == maxYear && month == maxMonth;
        setColumn(dayPicker, minMonthShown ? mMinCalendar.get(Calendar.DAY_OF_MONTH) : 1,
                maxMonthShown ? mMaxCalendar.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH),
                R.string.date_picker_day);
    }

    /**
     * Sets the value, moved into the column's range (NumberPicker itself would wrap it round).
     */
    private static void pick(NumberPicker picker, int value) {
        picker.setValue(Math.max(picker.getMinValue(), Math.min(picker.getMaxValue(), value)));
    }

    private void setColumn(NumberPicker picker, int min, int max, int labelRes) {
        int value = picker.getValue();
        // 先清空显示值，再改范围
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        String[] labels = new String[max - min + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = getContext().getString(labelRes, min + i);
        }
        picker.setDisplayedValues(labels);
        pick(picker, value);
    }
}
