/*
 * Robolectric tests of the sign-up review screens against the app rule's server. openList logs in
 * and waits for the two waiting sign-ups. openDetail taps a row and launches its detail. The tests
 * then approve, refuse, batch-approve or filter. The server-side checks read the sign-up's state
 * and its records list, and the list screen is expected to drop a handled sign-up without
 * reopening it.
 */
package com.velrania.teacher.module.reg_review;

import static com.velrania.teacher.Probe.opened;
import static com.velrania.teacher.Probe.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.common.ui.DepartmentActivity;
import com.velrania.teacher.module.common.ui.MarjorActivity;
import com.velrania.teacher.module.reg_review.ui.RefuseReasonActivity;
import com.velrania.teacher.module.reg_review.ui.RegReviewActivity;
import com.velrania.teacher.module.reg_review.ui.RegReviewChooseActivity;
import com.velrania.teacher.module.reg_review.ui.RegReviewDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J17 review the sign-ups to the teacher's plans; J18 approve or refuse them, one or a batch.
 */
@RunWith(RobolectricTestRunner.class)
public class RegReviewJobTest {

    /**
     * Provides login, screen launching, the wait loops and the server whose sign-ups are
     * inspected.
     */
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void reviewSignUpAndSeeItsRecord() {
        RegReviewActivity list = openList();

        // the newest waiting sign-up: 陈静, to a two-way-choice project with two periods
        RegReviewDetailActivity detail = openDetail(list, 0);
        ListView periods = detail.findViewById(R.id.lv_schedule);
        // The period list gets its adapter only after the detail has loaded, so that marks the end
        // of loading.
        app.waitFor(() -> periods.getAdapter() != null);
        assertEquals("陈静", text(detail, R.id.tv_name));
        assertEquals("项目名称：光谷软件园双选实习", text(detail, R.id.tv_project_name));
        // Two periods are listed for this sign-up.
        assertEquals(2, periods.getAdapter().getCount());

        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(1);
        ListView records = detail.findViewById(R.id.lvis);
        app.waitFor(() -> records.getAdapter() != null);
        assertEquals(1, records.getAdapter().getCount());
    }

    @Test
    public void approveOneSignUp() {
        RegReviewActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        RegReviewDetailActivity detail = openDetail(list, 1);
        // Approving before the detail has loaded could act on empty data, so the test waits for
        // the enterprise name.
        app.waitFor(() -> text(detail, R.id.tv_enterprise_name).contains("武汉云栈科技有限公司"));

        detail.findViewById(R.id.btn_ok).performClick();
        app.waitFor(detail::isFinishing);

        JsonObject signUp = app.server.state().find("signUps", "id", "401");
        // Approval sets state 3 and adds a second record, at index 1, named 审核通过.
        assertEquals(3, signUp.get("state").getAsInt());
        assertEquals("审核通过", signUp.getAsJsonArray("records").get(1).getAsJsonObject()
                .getAsJsonObject("operationType").get("name").getAsString());
        // The approved sign-up leaves the waiting list, taking it from two rows to one.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void stateAndOrganisationFiltersNarrowTheList() {
        RegReviewActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // home has loaded the user centre, which names the school the faculty picker lists
        UserSession.getCurrentUser(app.context).setSchoolId("1");

        // every state: the six sign-ups of this term
        list.findViewById(R.id.fly_state).performClick();
        // The state picker is a popup, so the test reaches it through the application shadow's
        // latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.lv_school)).performItemClick(null, 0, 0);
        // The first entry widens the list to six sign-ups.
        app.waitFor(() -> rows.getAdapter().getItemCount() == 6);

        // the faculty, then the major, from the pickers the drawer opens
        list.findViewById(R.id.fly_class).performClick();
        RecyclerView filters = list.findViewById(R.id.recycler_view_ss);
        // Rows 4 and 5 of the drawer's filter list open the faculty picker and the major picker.
        app.rows(filters).get(4).findViewById(R.id.rly).performClick();
        pick(DepartmentActivity.class, "信息工程学院");
        app.rows(filters).get(5).findViewById(R.id.rly).performClick();
        pick(MarjorActivity.class, "计算机网络技术");
        list.findViewById(R.id.btn_ok).performClick();

        // Faculty and major together narrow the six sign-ups to one.
        app.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("周航", ((TextView) app.rows(rows).get(0).findViewById(R.id.tv_nick)).getText().toString());
    }

    @Test
    public void batchApprovesOnlyTheChosen() {
        RegReviewActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        list.findViewById(R.id.tv_right).performClick();
        RegReviewChooseActivity choose = app.start(RegReviewChooseActivity.class, opened(app, RegReviewChooseActivity.class));
        RecyclerView chosen = choose.findViewById(R.id.recycler_view);

        // Only the first candidate is chosen; it is sign-up 402.
        app.rows(chosen).get(0).findViewById(R.id.rly).performClick();
        choose.findViewById(R.id.btn_ok).performClick();
        app.waitFor(choose::isFinishing);

        assertEquals(3, app.server.state().find("signUps", "id", "402").get("state").getAsInt());
        // The unchosen sign-up 401 stays in state 1, and only the chosen one moves to 3.
        assertEquals(1, app.server.state().find("signUps", "id", "401").get("state").getAsInt());
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void refusalNeedsAReason() {
        RegReviewActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        RegReviewDetailActivity detail = openDetail(list, 1);
        detail.findViewById(R.id.btn_refuse).performClick();
        RefuseReasonActivity reason = app.start(RefuseReasonActivity.class, opened(app, RefuseReasonActivity.class));

        reason.findViewById(R.id.btn_submit).performClick();
        app.idle();
        // An empty reason is refused with a toast, and the server's state is untouched.
        assertEquals("请输入拒绝理由", ShadowToast.getTextOfLatestToast());
        assertEquals(1, app.server.state().find("signUps", "id", "401").get("state").getAsInt());

        ((EditText) reason.findViewById(R.id.et_content)).setText("实习单位未提供三方协议");
        reason.findViewById(R.id.btn_submit).performClick();
        app.waitFor(reason::isFinishing);

        JsonObject signUp = app.server.state().find("signUps", "id", "401");
        // A refusal sets state 2 and stores the typed reason as the new record's remark.
        assertEquals(2, signUp.get("state").getAsInt());
        assertEquals("实习单位未提供三方协议", signUp.getAsJsonArray("records").get(1).getAsJsonObject().get("remark").getAsString());
        // Submitting the reason also closes the detail underneath, and the list drops the refused
        // sign-up.
        assertTrue(detail.isFinishing());
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /** Logs in and opens the review list as the work tab does, on its waiting sign-ups of this term. */
    private RegReviewActivity openList() {
        app.login();
        RegReviewActivity list = app.start(RegReviewActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Two waiting sign-ups is the baseline each test starts from.
        app.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        return list;
    }

    /** Taps a row of the list and opens the sign-up's detail. */
    private RegReviewDetailActivity openDetail(RegReviewActivity list, int row) {
        app.rows(list.findViewById(R.id.recycler_view)).get(row).findViewById(R.id.rly).performClick();
        // Launched from what Probe.opened reports for the detail class.
        return app.start(RegReviewDetailActivity.class, opened(app, RegReviewDetailActivity.class));
    }

    /** Opens the organisation picker the drawer started and taps the entry with that name. */
    private void pick(Class<? extends Activity> screen, String name) {
        Activity picker = app.start(screen, opened(app, screen));
        RecyclerView entries = picker.findViewById(R.id.recycler_view);
        app.waitFor(() -> entries.getAdapter().getItemCount() > 0);
        // Every entry is checked and each match is tapped; the index lookup assumes all entries
        // are laid out as rows.
        for (int i = 0; i < entries.getAdapter().getItemCount(); i++) {
            View entry = app.rows(entries).get(i);
            if (name.equals(((TextView) entry.findViewById(R.id.tv_area)).getText().toString())) {
                entry.findViewById(R.id.lly_area).performClick();
            }
        }
        // Lets the picker's choice reach the drawer before the caller continues.
        app.idle();
    }
}
