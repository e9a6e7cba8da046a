/*
 * Seeds three clock records for user 10001 on task 3101 into the server, opens the statistics tab
 * of the clock page and checks what it shows: the plan name, days clocked this month and in all,
 * the chosen day's times and duration, last month's calendar, and a switch to another plan through
 * the plan list. Every test starts from openStatistics and reads views only inside the statistics
 * page, because the clock tab holds views with the same ids.
 */
package com.velrania.teacher.module.sign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvabex.weight.calendarview.MaterialCalendarView;
import com.google.gson.JsonObject;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.sign.ui.SignActivity;
import com.velrania.teacher.module.sign.ui.SignPlanStatisticalListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * J29: the teacher's own clocks on the statistics tab of the clock page: the month's calendar, the
 * days clocked that month and in all, the chosen day's clocks, other months and other plans.
 */
@RunWith(RobolectricTestRunner.class)
public class SignHistoryJobTest {

    private static final LocalDate TODAY = LocalDate.now();
    /**
     * Day 10 exists in every month, and going back a month keeps these two records out of today's
     * month, so this month counts one day and last month two.
     */
    private static final LocalDate LAST_MONTH = TODAY.minusMonths(1).withDayOfMonth(10);

    @Rule
    public final AppRule app = new AppRule();

    /**
     * On task 3101: today in and out, the 10th of last month in only, the 11th in and out; the
     * statistics tab open.
     */
    private SignActivity openStatistics() {
        clocked(TODAY, "08:30", "17:45");
        clocked(LAST_MONTH, "08:40", null);
        clocked(LAST_MONTH.plusDays(1), "08:50", "17:30");
        app.login();
        SignActivity screen = app.start(SignActivity.class, new Intent());
        ((ViewGroup) screen.findViewById(R.id.tabs)).getChildAt(1).performClick();
        // 3 is today plus the two days last month; waiting for it means the statistics have loaded
        // before any test reads them.
        app.waitFor(() -> "3".equals(text(screen, R.id.tv_sign_day)));
        return screen;
    }

    private void clocked(LocalDate day, String in, String out) {
        JsonObject record = new JsonObject();
        record.addProperty("uid", "10001");
        record.addProperty("taskId", "3101");
        record.addProperty("clockDate", day.toString());
        record.addProperty("clockRuleType", 1);
        record.addProperty("clockInTime", in);
        record.addProperty("clockInAddress", "湖北省武汉市东湖高新区光谷大道77号");
        record.addProperty("clockInStatus", 0);
        // A null clock-out leaves the clock-out fields out entirely, which the calendar test
        // expects to show as a missing clock-out.
        if (out != null) {
            record.addProperty("clockOutTime", out);
            record.addProperty("clockOutAddress", "湖北省武汉市东湖高新区光谷大道77号");
            record.addProperty("clockOutStatus", 0);
        }
        app.server.state().list("clocks").add(record);
    }

    /** The text of a view on the statistics tab, null while the list has not laid it out. */
    private static String text(SignActivity screen, int id) {
        TextView view = statistics(screen).findViewById(id);
        // Returns null rather than failing, so waitFor can keep polling until the list has laid
        // the view out.
        return view == null ? null : view.getText().toString();
    }

    /** The statistics tab's page; the clock tab's page, hidden, has views of the same ids. */
    private static View statistics(SignActivity screen) {
        // Child 1 of fly_content is the statistics page, matching the tab clicked at index 1 in
        // openStatistics.
        return ((ViewGroup) screen.findViewById(R.id.fly_content)).getChildAt(1);
    }

    @Test
    public void todaysClocksOfTheCurrentPlan() {
        SignActivity screen = openStatistics();

        assertEquals("2025级软件技术顶岗实习指导", text(screen, R.id.tv_plan_name));
        assertEquals("1", text(screen, R.id.tv_month_day));
        assertEquals("打卡时间：08:30", text(screen, R.id.tv_sign_up_time));
        assertEquals("打卡时间：17:45", text(screen, R.id.tv_sign_down_time));
        // 08:30 to 17:45 is 9 h 15 min, the duration expected for today.
        assertEquals("实习时长：9小时15分钟", text(screen, R.id.tv_duration));
    }

    @Test
    public void theCalendarGoesBackAMonthWhereADayMissesItsClockOut() {
        SignActivity screen = openStatistics();
        MaterialCalendarView calendar = statistics(screen).findViewById(R.id.calendarView);
        CalendarTap.swipe(calendar, -1);

        // The month title follows the swipe at once, while that month's count comes from the
        // server, hence the wait for 2: the 10th and the 11th.
        assertEquals(LAST_MONTH.format(DateTimeFormatter.ofPattern("yyyy年MM月")), text(screen, R.id.tv_month));
        app.waitFor(() -> "2".equals(text(screen, R.id.tv_month_day)));
        CalendarTap.tapDay(calendar, LAST_MONTH.getDayOfMonth());
        // idle lets the tapped day's clocks arrive before they are read; the 10th has only a
        // clock-in, so the clock-out line shows 未签到.
        app.idle();
        assertEquals("打卡时间：08:40", text(screen, R.id.tv_sign_up_time));
        assertEquals("未签到", text(screen, R.id.tv_sign_down_time));
    }

    @Test
    public void anotherPlanFromTheStatisticsPlanList() {
        SignActivity screen = openStatistics();
        statistics(screen).findViewById(R.id.lly_plan).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals("3101", intent.getStringExtra("ID"));
        SignPlanStatisticalListActivity list = app.start(SignPlanStatisticalListActivity.class, intent);
        app.waitFor(() -> ((ViewGroup) list.findViewById(R.id.recycler_view)).getChildCount() == 2);

        View older = ((ViewGroup) list.findViewById(R.id.recycler_view)).getChildAt(1);
        assertEquals("2024级网络技术认识实习指导", ((TextView) older.findViewById(R.id.tv_plan_name)).getText().toString());
        older.findViewById(R.id.lly).performClick();
        // Picking the older plan updates the statistics page behind the list; its counts come from
        // that plan's own server data, since the records seeded here all belong to task 3101.
        app.waitFor(() -> "2024级网络技术认识实习指导".equals(text(screen, R.id.tv_plan_name))
                && "2".equals(text(screen, R.id.tv_sign_day)) && "0".equals(text(screen, R.id.tv_month_day)));
    }
}
