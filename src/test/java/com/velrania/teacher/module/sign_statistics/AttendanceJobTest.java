/*
 * Tests the attendance screens against the server state. Clock records are put in with clocked()
 * before a screen opens, since they count only if present when it loads. openStatistics logs in
 * and waits until the due total reads "/4", the sign that the first load is done. tab() selects a
 * state tab, takes that state's fragment view from the pager adapter and waits for the expected
 * number of rows before reading their names. Other tests cover name search, an intern's month
 * calendar, a refused detail for another teacher, and a plan and module filter that narrows the
 * totals.
 */
package com.velrania.teacher.module.sign_statistics;

import static com.velrania.teacher.Probe.opened;
import static com.velrania.teacher.Probe.tap;
import static com.velrania.teacher.Probe.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvabex.weight.calendarview.MaterialCalendarView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.Probe;
import com.velrania.teacher.R;
import com.velrania.teacher.module.reg_review.ui.SelectDataActivity;
import com.velrania.teacher.module.sign.CalendarTap;
import com.velrania.teacher.module.sign_statistics.bean.SignStudentDatabean;
import com.velrania.teacher.module.sign_statistics.ui.CheckedDetailActivity;
import com.velrania.teacher.module.sign_statistics.ui.SignStatisticsActivity;
import com.velrania.teacher.module.sign_statistics.ui.SignStudentSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * J31: the teacher checks the interns' attendance of a day: how many are in each state (clocked,
 * field, not clocked, not activated), the list of each state, a search by name, and an intern's
 * month calendar with its clocks.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobTest {

    /**
     * Today's date in ISO yyyy-MM-dd form, the same form the records carry in clockDate.
     */
    private static final String TODAY = LocalDate.now().toString();

    @Rule
    public final AppRule app = new AppRule();

    /** A clock in of a trainee (its sign-up), 0 in range or 1 out of it, with or without the clock out. */
    private void clocked(String uid, String signUpId, String date, int status, boolean out) {
        // The record's taskId holds the sign-up id, so the detail screen later finds it by trainee
        // id and not by uid.
        JsonObject record = new JsonObject();
        record.addProperty("uid", uid);
        record.addProperty("taskId", signUpId);
        record.addProperty("clockDate", date);
        record.addProperty("clockRuleType", 1);
        record.addProperty("clockInTime", "08:45");
        record.addProperty("clockInAddress", "湖北省武汉市东湖高新区光谷大道77号");
        record.addProperty("clockInStatus", status);
        record.addProperty("clockInDevice", "Xiaomi 13");
        // Without the out flag no clock-out fields are written, which the calendar test relies on
        // to show a missing clock-out.
        if (out) {
            record.addProperty("clockOutTime", "18:00");
            record.addProperty("clockOutAddress", "湖北省武汉市东湖高新区光谷大道77号");
            record.addProperty("clockOutStatus", 0);
            record.addProperty("clockOutDevice", "Xiaomi 13");
        }
        app.server.state().list("clocks").add(record);
    }

    private SignStatisticsActivity openStatistics() {
        app.login();
        SignStatisticsActivity screen = app.start(SignStatisticsActivity.class, new Intent());
        // "/4" is awaited rather than read at once because the totals fill in only after loading.
        app.waitFor(() -> "/4".equals(text(screen, R.id.needTotal)));
        return screen;
    }

    /** Shows the tab of a state and returns the names its list shows once loaded. */
    private List<String> tab(SignStatisticsActivity screen, int state, int expected) {
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(state).select();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // The state value serves both as the tab index and as the pager position, so the TYPE_
        // constants must follow the tab order for tab and page to match.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(state).getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Counts laid-out child views, not adapter items, so names() only reads rows after they
        // are bound.
        app.waitFor(() -> list.getChildCount() == expected);
        return names(list);
    }

    /**
     * Reads the name view of each laid-out child in screen order, so the result can hold a name
     * twice when two rows show it.
     */
    private static List<String> names(ViewGroup list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_nick)).getText().toString());
        }
        return names;
    }

    @Test
    public void clockedAndFieldTraineesOfToday() {
        // Trainee 20001 clocks in within range (status 0) and 20004 as field work (status 1), both
        // today.
        clocked("20001", "404", TODAY, 0, false);
        clocked("20004", "405", TODAY, 1, false);
        SignStatisticsActivity screen = openStatistics();

        // clockTotal follows the selected tab; the first tab is the in-range one, so only one of
        // the two clock-ins counts here.
        assertEquals("1", text(screen, R.id.clockTotal));
        assertEquals(List.of("李明"), tab(screen, SignStatisticsActivity.TYPE_CHECKED, 1));
        assertEquals(List.of("刘洋"), tab(screen, SignStatisticsActivity.TYPE_OUT_CHECKED, 1));
        // Once the field tab is selected, the label switches to the field caption.
        assertEquals("外勤签到人数/应到人数", text(screen, R.id.tv_lab));

        ViewPager pager = screen.findViewById(R.id.viewpager);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(SignStatisticsActivity.TYPE_OUT_CHECKED).getView();
        ((RecyclerView) page.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.rly).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(CheckedDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the row's bean, whose trainee id is the sign-up id 405 given as
        // taskId, not the uid 20004.
        assertEquals("405", ((SignStudentDatabean) detail.getSerializableExtra("DATA_1")).getTraineeId());
    }

    @Test
    public void notClockedAndNotActivatedTrainees() {
        // Marking user 20003 as not activated moves that trainee from the not-clocked tab to the
        // not-activated tab.
        app.server.state().user("20003").addProperty("activated", false);
        SignStatisticsActivity screen = openStatistics();

        assertEquals("0", text(screen, R.id.clockTotal));
        // With no records, three rows remain not clocked: the four due trainees less the one not
        // activated.
        assertEquals(List.of("李明", "刘洋", "刘洋"), tab(screen, SignStatisticsActivity.TYPE_NO_CHECKED, 3));
        assertEquals(List.of("周航"), tab(screen, SignStatisticsActivity.TYPE_NO_ACTIVATED, 1));
        // After the not-activated tab is selected, clockTotal shows that tab's count of 1.
        assertEquals("1", text(screen, R.id.clockTotal));
    }

    @Test
    public void aTraineeFoundByName() {
        app.login();
        // The search screen takes the day to search as the DATA extra.
        Intent intent = new Intent(app.context, SignStudentSearchActivity.class).putExtra("DATA", TODAY);
        SignStudentSearchActivity search = app.start(SignStudentSearchActivity.class, intent);
        ((EditText) search.findViewById(R.id.et_content)).setText("周");
        search.findViewById(R.id.rly_search).performClick();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        app.waitFor(() -> list.getChildCount() == 1);

        assertEquals(List.of("周航"), names(list));
    }

    /**
     * Fills only the trainee id and name, which is all the detail screen is given here.
     */
    private static SignStudentDatabean trainee(String traineeId, String name) {
        SignStudentDatabean trainee = new SignStudentDatabean();
        trainee.setTraineeId(traineeId);
        trainee.setUsername(name);
        return trainee;
    }

    @Test
    public void anInternsCalendarLastMonthWithAMissingClockOut() {
        // Day 10 exists in every month, so going back one month always gives a valid date.
        LocalDate lastMonth = LocalDate.now().minusMonths(1).withDayOfMonth(10);
        clocked("20001", "404", lastMonth.toString(), 0, false);
        // The next day has both a clock-in and a clock-out, so two days of last month hold clocks.
        clocked("20001", "404", lastMonth.plusDays(1).toString(), 0, true);
        app.login();
        Intent intent = new Intent(app.context, CheckedDetailActivity.class).putExtra("DATA_1", trainee("404", "李明"));
        CheckedDetailActivity screen = app.start(CheckedDetailActivity.class, intent);
        assertEquals("李明", text(screen, R.id.tv_nick));
        // The current month has no clocks, so the count of 0 marks the first load before the
        // swipe.
        app.waitFor(() -> "0".equals(text(screen, R.id.tv_month_num)));

        MaterialCalendarView calendar = screen.findViewById(R.id.calendarView);
        // A swipe of -1 moves the calendar back one month, which reloads that month's counts.
        CalendarTap.swipe(calendar, -1);
        assertEquals(lastMonth.format(DateTimeFormatter.ofPattern("yyyy年MM月")), text(screen, R.id.tv_month));
        // Two days of last month carry clocks: day 10 and day 11.
        app.waitFor(() -> "2".equals(text(screen, R.id.tv_month_num)));
        assertEquals("4", text(screen, R.id.tv_tatol_num));
        // Day 10 has only a clock-in, so its list shows the in row as normal and the out row as
        // missing.
        CalendarTap.tapDay(calendar, lastMonth.getDayOfMonth());
        app.idle();

        ListView clocks = screen.findViewById(R.id.lvis);
        assertEquals(View.VISIBLE, clocks.getVisibility());
        assertEquals("正常", ((TextView) clocks.getChildAt(0).findViewById(R.id.tv_sign_statue)).getText().toString());
        assertEquals("下", ((TextView) clocks.getChildAt(1).findViewById(R.id.tv_sign_tag)).getText().toString());
        assertEquals("缺卡", ((TextView) clocks.getChildAt(1).findViewById(R.id.tv_sign_statue)).getText().toString());
    }

    @Test
    public void anotherTeachersInternIsNotShown() {
        // Logged in as another teacher, the detail request for sign-up 404 fails and the screen
        // shows its general failure toast.
        app.login("teacher02", "654321");
        Intent intent = new Intent(app.context, CheckedDetailActivity.class).putExtra("DATA_1", trainee("404", "李明"));
        app.start(CheckedDetailActivity.class, intent);
        app.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("获取数据失败，请重试。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPlanAndModulePickedInTheFilterNarrowTheTrainees() {
        clocked("20001", "404", TODAY, 0, false);
        clocked("20004", "405", TODAY, 0, false);
        SignStatisticsActivity screen = openStatistics();
        // Both clock-ins are in range, so the checked count is 2 before any filter.
        assertEquals("2", text(screen, R.id.clockTotal));

        // The filter panel's first row opens the plan picker; its second row lists modules that
        // are tapped by name.
        app.click(screen.findViewById(R.id.more_fitter));
        RecyclerView filters = screen.findViewById(R.id.recycler_view_ss);
        app.click(app.rows(filters).get(0).findViewById(R.id.rly));
        SelectDataActivity plans = app.start(SelectDataActivity.class, opened(app, SelectDataActivity.class));
        // The plan list loads from the server, so its text is awaited before the tap.
        app.waitFor(() -> Probe.texts(plans).contains("2024届软件技术顶岗实习"));
        tap(plans, "2024届软件技术顶岗实习");
        app.idle();
        tap(app.rows(filters).get(1), "双向选择");
        app.click(screen.findViewById(R.id.btn_ok));

        // 404 and 406 are of project 3012 (双向选择); 405 of 3011 (自主实习) and 407 of plan 302 drop out
        app.waitFor(() -> !"/4".equals(text(screen, R.id.needTotal)));
        // The due count falls from four to two once the filter applies.
        assertEquals("/2", text(screen, R.id.needTotal));
        // Only one of the two clocked trainees remains after the filter.
        assertEquals("1", text(screen, R.id.clockTotal));
        assertEquals(List.of("李明"), tab(screen, SignStatisticsActivity.TYPE_CHECKED, 1));
        assertEquals(List.of("刘洋"), tab(screen, SignStatisticsActivity.TYPE_NO_CHECKED, 1));
    }
}
