/*
 * Runs the clock page against the server's seeded tasks: a clock-in and clock-out from fixes
 * inside the post's 500 m radius, a fix outside it that leads to the field clock-in screen without
 * storing anything, a plan picked from the plan list, the help page, and two empty states, for
 * ended plans and for a teacher with none. Most tests start from SignFix.clockPage, which logs in,
 * grants location and waits for today's clocks; northOfPost then feeds the GPS fix the page
 * locates with.
 */
package com.velrania.teacher.module.sign;

import static com.velrania.teacher.Probe.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.module.sign.ui.SignActivity;
import com.velrania.teacher.module.sign.ui.SignPlanListActivity;
import com.velrania.teacher.module.sign.ui.SignReportActivity;
import com.velrania.teacher.module.web.entity.WebInfo;
import com.velrania.teacher.module.web.ui.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/**
 * J26: the teacher clocks in and out on the clock page: the current plan, the position against the
 * post's radius, the plan list and the help page; after a plan ends there is nothing to clock.
 */
@RunWith(RobolectricTestRunner.class)
public class SignJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void clockInAndOutInsideThePostRadius() {
        SignActivity screen = SignFix.clockPage(app);
        assertEquals("驻企巡查(第一阶段)", text(screen, R.id.tv_project_name));
        // 0.004° north is about 444 m from the post, inside the 500 m radius, so the state must
        // read normal.
        SignFix.northOfPost(app, 0.004);

        assertEquals("正常", text(screen, R.id.tv_sign_state_lab));
        screen.findViewById(R.id.rly_sign).performClick();
        app.waitFor(() -> text(screen, R.id.tv_sign_up_time).startsWith("打卡时间"));
        // The new record is expected at index 4, after the four entries the outside-radius test
        // shows are already in the list.
        JsonObject record = app.server.state().list("clocks").get(4).getAsJsonObject();
        assertEquals("3101", record.get("taskId").getAsString());
        assertEquals(LocalDate.now().toString(), record.get("clockDate").getAsString());
        assertEquals(0, record.get("clockInStatus").getAsInt());
        assertEquals("湖北省武汉市东湖高新区光谷大道77号", record.get("clockInAddress").getAsString());
        assertFalse(record.has("clockOutTime"));

        // About 111 m north, still inside the radius. The clock-out status is read from the record
        // fetched after the clock-in, so the clock-out must be written onto that same record
        // rather than appended.
        SignFix.northOfPost(app, 0.001);
        screen.findViewById(R.id.rly_sign).performClick();
        app.waitFor(() -> text(screen, R.id.tv_sign_down_time).startsWith("打卡时间"));
        assertEquals(0, record.get("clockOutStatus").getAsInt());
        // With both clocks done, the clock button's layout is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.lly_sign_layout).getVisibility());
    }

    @Test
    public void aFixOutsideTheRadiusGoesToTheFieldClockIn() {
        SignActivity screen = SignFix.clockPage(app);
        // 0.005° is about 555 m, past the 500 m radius, so the page labels it field work.
        SignFix.northOfPost(app, 0.005);

        assertEquals("外勤", text(screen, R.id.tv_sign_state_lab));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_sign_report).getVisibility());
        screen.findViewById(R.id.rly_sign).performClick();
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(SignReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("外勤签到", report.getStringExtra("TITLE"));
        // The tap only opens the field clock-in screen with its title; the clocks list still has
        // four entries, so no record was stored.
        assertEquals(4, app.server.state().list("clocks").size());
    }

    @Test
    public void anotherPlanPickedFromThePlanList() {
        SignActivity screen = SignFix.clockPage(app);
        screen.findViewById(R.id.lly_sign_list).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // The list is opened with the current plan's id, 3101; its second row is the plan picked.
        assertEquals("3101", intent.getStringExtra("ID"));
        SignPlanListActivity list = app.start(SignPlanListActivity.class, intent);
        app.waitFor(() -> list.findViewById(R.id.lly) != null);

        View visit = ((ViewGroup) list.findViewById(R.id.lisfl_projects)).getChildAt(1);
        assertEquals("企业走访", ((TextView) visit.findViewById(R.id.tv_project_name)).getText().toString());
        visit.findViewById(R.id.lly).performClick();
        app.waitFor(() -> "企业走访".equals(text(screen, R.id.tv_project_name))
                && screen.findViewById(R.id.fly_single_sign).getVisibility() == View.VISIBLE);
        // Picking a plan closes the list and the clock page switches to it, showing the
        // single-clock layout.
        assertTrue(list.isFinishing());
    }

    @Test
    public void theHelpPageOpens() {
        SignActivity screen = SignFix.clockPage(app);
        screen.findViewById(R.id.tv_right).performClick();

        Intent help = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(ApiUrls.PUNCH_IN_HELP_URL, ((WebInfo) help.getSerializableExtra("DATA")).getUrl());
    }

    @Test
    public void tooLateTheInternshipIsOver() {
        // Moving every clock task into a range long past leaves the default user with only ended
        // plans, so the page shows its ended state.
        moveTasks("2020-03-01", "2020-06-30");
        SignActivity screen = openNothingToClock();

        assertEquals("实习已结束", text(screen, R.id.tv_plan_empty_des));
        assertEquals("已结束", firstEntryType(screen));
    }

    @Test
    public void aTeacherWithoutPlansHasNothingToClock() {
        app.login("teacher02", "654321");
        SignActivity screen = app.start(SignActivity.class, new Intent());
        app.waitFor(() -> screen.findViewById(R.id.rly_plan_empty).getVisibility() == View.VISIBLE);

        assertEquals("未登记实习计划", text(screen, R.id.tv_plan_empty_title));
    }

    private void moveTasks(String start, String end) {
        for (JsonElement task : app.server.state().list("clockTasks")) {
            task.getAsJsonObject().addProperty("startDate", start);
            task.getAsJsonObject().addProperty("endDate", end);
        }
    }

    private SignActivity openNothingToClock() {
        app.login();
        SignActivity screen = app.start(SignActivity.class, new Intent());
        app.waitFor(() -> screen.findViewById(R.id.rly_plan_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无签到", text(screen, R.id.tv_plan_empty_title));
        return screen;
    }

    private static String firstEntryType(SignActivity screen) {
        // findViewById returns the first tv_type found under the empty-state list, so this reads
        // its first entry only.
        return ((TextView) screen.findViewById(R.id.rv_plan_empty).findViewById(R.id.tv_type)).getText().toString();
    }
}
