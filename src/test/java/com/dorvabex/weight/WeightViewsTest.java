/*
 * Inflates the date-picker popup layout and checks two rules of DatePicker: a date past its
 * maximum settles on the maximum, and year-month mode reports the first day of the chosen month.
 */
package com.dorvabex.weight;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import com.velrania.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class WeightViewsTest {

    @Test
    public void datePickerKeepsThePickedDateWithinItsRange() {
        // Inflating the real layout builds the picker with the child views it looks up, unlike a
        // bare instance.
        View popup = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.view_pop_datepicker, null);
        DatePicker picker = (DatePicker) popup.findViewById(R.id.date_picker);
        Calendar min = Calendar.getInstance();
        min.set(2008, Calendar.JANUARY, 1);
        Calendar max = Calendar.getInstance();
        max.set(2024, Calendar.MARCH, 15);
        picker.setmMinCalendar(min);
        picker.setmMaxCalendar(max);

        Calendar late = Calendar.getInstance();
        late.set(2030, Calendar.JULY, 20);
        picker.setDate(late, DatePicker.Type.YEAR_MONTH_DAY);
        // 2030-07-20 lies past the 2024-03-15 maximum, so the picker holds the maximum itself.
        assertEquals(date(2024, Calendar.MARCH, 15), picker.getDate());

        Calendar leapDay = Calendar.getInstance();
        leapDay.set(2020, Calendar.FEBRUARY, 29);
        picker.setDate(leapDay, DatePicker.Type.YEAR_MONTH);
        // In YEAR_MONTH mode the day is dropped: Feb 29, 2020 comes back as Feb 1, still inside
        // the range.
        assertEquals(date(2020, Calendar.FEBRUARY, 1), picker.getDate());
    }

    private static java.util.Date date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields so the expected Date is at midnight; without it the
        // current time of day would make the equality fail.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }
}
