/*
 * Covers the teacher's intern screens, starting from MyStudentListActivity. The tests switch the
 * term through a popup, filter by module and project, search by name, open an intern's projects
 * and periods, remind interns who have not joined, and look at accounts that are not activated.
 * openList logs in and waits until both the intern names and the counters header are filled. The
 * list's RecyclerView holds the counters header as row 0 and the interns after it, which row,
 * names and counters rely on. Each later screen is started with app.start from the intent that
 * Probe.opened yields for its class. reminded reads the server's reminders to see who was
 * reminded.
 */
package com.velrania.teacher.module.my_student;

import static com.velrania.teacher.Probe.opened;
import static com.velrania.teacher.Probe.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.weight.EditTextWithDel;
import com.google.gson.JsonElement;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.blog_marking.ui.BlogMarkingListActivity;
import com.velrania.teacher.module.msg.ui.ChatActivity;
import com.velrania.teacher.module.my_student.ui.MyStudentListActivity;
import com.velrania.teacher.module.my_student.ui.MyStudentNotInvolvedProDetailActivity;
import com.velrania.teacher.module.my_student.ui.MyStudentNotInvolvedProListActivity;
import com.velrania.teacher.module.my_student.ui.MyStudentProDetailActivity;
import com.velrania.teacher.module.my_student.ui.MyStudentProListActivity;
import com.velrania.teacher.module.my_student.ui.MyStudentSearchActivity;
import com.velrania.teacher.module.my_student.ui.NotInvolvedStudentListActivity;
import com.velrania.teacher.module.my_student.ui.UnactivateStudentListActivity;
import com.velrania.teacher.module.practice_evaluation.ui.PracticeEvaluationSActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * J21 browse my interns by term and plan, with the counters; J22 an intern's projects and project
 * detail; J23 remind interns who have not joined; J24 interns who have not activated their account.
 */
@RunWith(RobolectricTestRunner.class)
public class MyStudentJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void browseInternsByTermAndPlan() {
        Activity list = openList();
        assertEquals("2023-2024学年 第二学期", text(list, R.id.tv_term));
        assertEquals("2024届软件技术顶岗实习", text(list, R.id.tv_plan));
        assertEquals("已参与2人 未参与3人 未激活1人", counters(list));

        // Picking the first row of the popup's rv_2 switches to the first term. The list reloads
        // asynchronously with that term's first plan, so names and counters are polled together.
        list.findViewById(R.id.fly_term).performClick();
        View popup = latestPopup();
        app.rows(popup.findViewById(R.id.rv_2)).get(0).findViewById(R.id.lly).performClick();
        app.waitFor(() -> names(list).equals("周航") && counters(list).equals("已参与1人 未参与1人 未激活0人"));
        assertEquals("2023-2024学年 第一学期", text(list, R.id.tv_term));
        assertEquals("2023届网络技术认知实习", text(list, R.id.tv_plan));
    }

    @Test
    public void moduleAndProjectFiltersNarrowTheInterns() {
        Activity list = openList();
        // The filter panel opens on the list itself, and idling lets its module grid and project
        // list fill.
        list.findViewById(R.id.fly_ss).performClick();
        app.idle();
        AbsListView modules = list.findViewById(R.id.gvis_module);
        // Picking the first module leaves exactly one project, which is then picked and confirmed
        // with btn_ok.
        modules.getAdapter().getView(0, null, modules).findViewById(R.id.lly).performClick();
        AbsListView projects = list.findViewById(R.id.lvis_project);
        assertEquals(1, projects.getAdapter().getCount());
        projects.getAdapter().getView(0, null, projects).findViewById(R.id.lly).performClick();
        list.findViewById(R.id.btn_ok).performClick();

        // The filter narrows the interns and moves one of them from joined to not joined. The
        // total stays 6: 2+3+1 before, 1+4+1 after.
        app.waitFor(() -> names(list).equals("刘洋"));
        app.waitFor(() -> counters(list).equals("已参与1人 未参与4人 未激活1人"));
    }

    @Test
    public void searchByNameAndEmptySearch() {
        Activity list = openList();
        list.findViewById(R.id.lly_search).performClick();
        Activity search = app.start(MyStudentSearchActivity.class, opened(app, MyStudentSearchActivity.class));
        RecyclerView found = search.findViewById(R.id.recycler_view);
        EditTextWithDel input = search.findViewById(R.id.etwd);

        input.getEditText().setText("周");
        // idleFor moves the main looper's clock 500 ms ahead, so delayed work posted after typing
        // gets to run.
        shadowOf(search.getMainLooper()).idleFor(Duration.ofMillis(500));
        app.waitFor(() -> found.getAdapter().getItemCount() == 1);
        // The one match is labelled "未参与", and the current plan lists only 李明 and 刘洋. So the
        // search reaches interns beyond those shown in the list.
        assertEquals("未参与", ((TextView) app.rows(found).get(0).findViewById(R.id.tv_lab)).getText().toString());

        input.getEditText().setText("");
        shadowOf(search.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Clearing the text clears the results, but the empty view stays hidden, so no search for
        // "" is shown as "no results".
        assertEquals(0, found.getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.lly_empty).getVisibility());
    }

    @Test
    public void searchOpensForATeacherWithNoPlan() {
        // This teacher has no plan, so the list only shows empty_plan. The search must still open
        // from it.
        app.login("teacher02", "654321");
        Activity list = app.start(MyStudentListActivity.class, new Intent());
        app.waitFor(() -> list.findViewById(R.id.empty_plan).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.lly_search).performClick();
        assertEquals(MyStudentSearchActivity.class.getName(), opened(app, MyStudentSearchActivity.class).getComponent().getClassName());
    }

    @Test
    public void internProjectsAndTheirDetail() {
        Activity list = openList();
        // 刘洋 has joined two projects: the list of them comes first
        row(list, 1).performClick();
        // Both projects have to load before the second one is opened.
        MyStudentProListActivity projects = app.start(MyStudentProListActivity.class, opened(app, MyStudentProListActivity.class));
        RecyclerView rows = projects.findViewById(R.id.recycler_view);
        app.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        app.rows(rows).get(1).findViewById(R.id.lly).performClick();
        MyStudentProDetailActivity detail = app.start(MyStudentProDetailActivity.class, opened(app, MyStudentProDetailActivity.class));

        RecyclerView periods = detail.findViewById(R.id.recycler_view);
        app.waitFor(() -> periods.getAdapter().getItemCount() == 2);
        assertEquals("光谷软件园双选实习", text(detail, R.id.tv_project_name));
        // The first of the two periods is labelled "未报名". The second shows its date range followed
        // by the position.
        assertEquals("未报名", ((TextView) app.rows(periods).get(0).findViewById(R.id.tv_lab)).getText().toString());
        assertEquals("2024-05-01 ~ 2024-06-30 测试实习生",
                ((TextView) app.rows(periods).get(1).findViewById(R.id.tv_date)).getText().toString());
        // Only the chat intent is checked; the chat screen is not started.
        detail.findViewById(R.id.iv_talk).performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneProjectOpensItsDetailWithEvaluationAndBlogs() {
        Activity list = openList();
        // The first intern, unlike the second, goes straight to a project detail.
        row(list, 0).performClick();
        MyStudentProDetailActivity detail = app.start(MyStudentProDetailActivity.class, opened(app, MyStudentProDetailActivity.class));
        AbsListView items = detail.findViewById(R.id.gvis);
        app.waitFor(() -> items.getAdapter().getCount() == 1);

        // The detail's single grid item leads to the practice evaluation.
        items.getAdapter().getView(0, null, items).findViewById(R.id.rly).performClick();
        assertEquals(PracticeEvaluationSActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // 李明's weekly blog falls in the first period, and the list the period opens holds it
        View period = app.rows(detail.findViewById(R.id.recycler_view)).get(0);
        assertEquals("1", text(period, R.id.tv_week_num));
        // The period's week cell opens the blog marking list, which holds the one blog with its
        // time.
        period.findViewById(R.id.rly_week).performClick();
        Activity blogs = app.start(BlogMarkingListActivity.class, opened(app, BlogMarkingListActivity.class));
        RecyclerView rows = blogs.findViewById(R.id.recycler_view);
        app.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("2024-03-03 20:10:00", text(app.rows(rows).get(0), R.id.tv_time));
    }

    @Test
    public void remindOneInternWhoHasNotJoined() {
        Activity list = openList();
        // The not-joined link sits on the counters header (row 0), and its list of 3 matches
        // "未参与3人".
        app.rows(list.findViewById(R.id.recycler_view)).get(0).findViewById(R.id.lly_not_involved).performClick();
        Activity notJoined = app.start(NotInvolvedStudentListActivity.class, opened(app, NotInvolvedStudentListActivity.class));
        RecyclerView students = notJoined.findViewById(R.id.recycler_view);
        app.waitFor(() -> students.getAdapter().getItemCount() == 3);
        app.rows(students).get(0).findViewById(R.id.rly).performClick();
        Activity projects = app.start(MyStudentNotInvolvedProListActivity.class, opened(app, MyStudentNotInvolvedProListActivity.class));
        RecyclerView rows = projects.findViewById(R.id.recycler_view);
        app.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        app.rows(rows).get(1).findViewById(R.id.lly).performClick();
        MyStudentNotInvolvedProDetailActivity detail =
                app.start(MyStudentNotInvolvedProDetailActivity.class, opened(app, MyStudentNotInvolvedProDetailActivity.class));
        // The two rows of the project detail have to load before the remind button is used.
        app.waitFor(() -> ((RecyclerView) detail.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);

        detail.findViewById(R.id.tv_remind).performClick();
        // The remind button asks for confirmation first; the toast confirms the request finished.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        app.waitFor(() -> "已提醒报名~".equals(ShadowToast.getTextOfLatestToast()));
        // Only the tapped intern "20002" is reminded. The check also holds only if the reminders
        // list has no other entries at the start.
        assertEquals(List.of("20002"), reminded());
    }

    @Test
    public void batchRemindGoesToThoseStillNotJoined() {
        Activity list = openList();
        app.rows(list.findViewById(R.id.recycler_view)).get(0).findViewById(R.id.lly_not_involved).performClick();
        Activity notJoined = app.start(NotInvolvedStudentListActivity.class, opened(app, NotInvolvedStudentListActivity.class));
        app.waitFor(() -> ((RecyclerView) notJoined.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 3);
        // meanwhile 陈静's sign-up is approved
        app.server.state().find("signUps", "id", "402").addProperty("state", 3);

        // Three interns were listed but only two are reminded, so the recipients follow the
        // server's state when the reminder is sent, not the rows already shown.
        notJoined.findViewById(R.id.tv_remind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        app.waitFor(() -> "已提醒报名~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("20003", "20006"), reminded());
    }

    @Test
    public void seeInternsNotActivated() {
        Activity list = openList();
        app.rows(list.findViewById(R.id.recycler_view)).get(0).findViewById(R.id.lly_inactive).performClick();
        Activity inactive = app.start(UnactivateStudentListActivity.class, opened(app, UnactivateStudentListActivity.class));
        RecyclerView students = inactive.findViewById(R.id.recycler_view);
        app.waitFor(() -> students.getAdapter().getItemCount() == 1);
        View row = app.rows(students).get(0);
        assertEquals("孙悦 2021010205", ((TextView) row.findViewById(R.id.tv_name)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_sid)).getText());

        // An intern who has not activated the account opens no screen; a toast is shown instead.
        row.findViewById(R.id.rly).performClick();
        assertEquals("该学生尚未激活账号", ShadowToast.getTextOfLatestToast());
    }

    /** Logs in and opens my interns as the work tab does, on the current term's first plan, its counters in (a tap on one needs them). */
    private Activity openList() {
        app.login();
        Activity list = app.start(MyStudentListActivity.class, new Intent());
        // One waitFor checks both conditions, so the list is returned only when the rows and the
        // header are both filled.
        app.waitFor(() -> names(list).equals("李明 刘洋") && counters(list).equals("已参与2人 未参与3人 未激活1人"));
        return list;
    }

    /** The intern rows after the counters header. */
    private View row(Activity list, int index) {
        // index + 1 skips the header, so row(list, 0) is the first intern, and rly is the part
        // that takes the tap.
        return app.rows(list.findViewById(R.id.recycler_view)).get(index + 1).findViewById(R.id.rly);
    }

    private String names(Activity list) {
        List<View> rows = app.rows(list.findViewById(R.id.recycler_view));
        List<String> names = new ArrayList<>();
        // Starts at 1 to skip the header, and skips rows without tv_name. Two interns give "李明
        // 刘洋", and no interns give "".
        for (int i = 1; i < rows.size(); i++) {
            TextView name = rows.get(i).findViewById(R.id.tv_name);
            if (name != null) names.add(name.getText().toString());
        }
        return String.join(" ", names);
    }

    private String counters(Activity list) {
        View header = app.rows(list.findViewById(R.id.recycler_view)).get(0);
        // Labels are added before the last two fields only. With the seeded plan the line reads
        // "已参与2人 未参与3人 未激活1人".
        return text(header, R.id.tv_involved) + " 未参与" + text(header, R.id.tv_not_involved) + " 未激活" + text(header, R.id.tv_inactive);
    }

    private List<String> reminded() {
        List<String> uids = new ArrayList<>();
        // Collects the uid of each reminder in the server's order, so the checks against List.of
        // also check the order.
        for (JsonElement reminder : app.server.state().list("reminders")) uids.add(reminder.getAsJsonObject().get("uid").getAsString());
        return uids;
    }

    private static View latestPopup() {
        // The term picker is a PopupWindow, so its views are reached through the application's
        // latest popup rather than the activity's view tree.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }
}
