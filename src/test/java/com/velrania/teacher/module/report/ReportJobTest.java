/*
 * Robolectric tests of the report screens against the app rule's server. The tests reach the
 * reason screen from a topic row's popup, from the report-kind list, or by opening it directly
 * with the blog extras. They pick a reason or walk the plagiarism path through followed users and
 * their blogs, then read the first stored report from the server. Each screen after the first is
 * launched with app.start from what Probe.opened reports for that class.
 */
package com.velrania.teacher.module.report;

import static com.velrania.teacher.Probe.opened;
import static com.velrania.teacher.Probe.row;
import static com.velrania.teacher.Probe.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.report.ui.UserReportBlogCopyWhatActivity;
import com.velrania.teacher.module.report.ui.UserReportBlogSelectFollowActivity;
import com.velrania.teacher.module.report.ui.UserReportBlogTypeActivity;
import com.velrania.teacher.module.report.ui.UserReportDetailActivity;
import com.velrania.teacher.module.report.ui.UserReportDetailOtherActivity;
import com.velrania.teacher.module.report.ui.UserReportSelectTypeActivity;
import com.velrania.teacher.module.topic.ui.QuestionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J50: the teacher reports a topic for one of the reasons its type offers; a blog can also be
 * reported as a copy of a blog of someone the teacher follows, blacklisting its author.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportJobTest {

    /**
     * Provides login, screen launching, the wait loops and the server whose reports and users are
     * inspected.
     */
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void reportATopicForAReason() {
        app.login();
        // The topic to open is passed as the ID extra, and the wait is for its two rows to load.
        QuestionActivity topic = app.start(QuestionActivity.class, new Intent().putExtra("ID", "801"));
        RecyclerView rows = topic.findViewById(R.id.recycler_view);
        app.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        row(rows, 0).findViewById(R.id.tv_report).performClick();
        // The row's report button opens a popup, and its own report entry leads on to the reason
        // screen.
        shadowOf(topic.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_report).performClick();

        UserReportDetailActivity detail = app.start(UserReportDetailActivity.class, opened(app, UserReportDetailActivity.class));
        RecyclerView reasons = detail.findViewById(R.id.recycler_view);
        // Four reasons load for a topic, and row 1 is 广告营销.
        app.waitFor(() -> reasons.getAdapter().getItemCount() == 4);
        assertEquals("广告营销", text(row(reasons, 1), R.id.tv_key));
        row(reasons, 1).findViewById(R.id.rly_radio).performClick();
        detail.findViewById(R.id.btn_report).performClick();
        app.waitFor(detail::isFinishing);

        JsonObject report = reports().get(0).getAsJsonObject();
        // For the topic path, the stored report carries type "5", the topic's id as reportId, and
        // the chosen reason's text.
        assertEquals("5", report.get("type").getAsString());
        assertEquals("801", report.get("reportId").getAsString());
        assertEquals("广告营销", report.get("reason").getAsString());
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReportWithoutAReasonIsRefused() {
        app.login();
        // A report on a user passes the user's id both as REPORT_ID and as REPORT_UID.
        Intent user = new Intent().putExtra("REPORT_ID", "20002").putExtra("REPORT_UID", "20002");
        UserReportSelectTypeActivity kinds = app.start(UserReportSelectTypeActivity.class, user);
        row(kinds.findViewById(R.id.recycler_view), 0).findViewById(R.id.lly).performClick();
        UserReportDetailActivity detail = app.start(UserReportDetailActivity.class, opened(app, UserReportDetailActivity.class));
        RecyclerView reasons = detail.findViewById(R.id.recycler_view);
        app.waitFor(() -> reasons.getAdapter().getItemCount() == 4);
        detail.findViewById(R.id.btn_report).performClick();
        // Read before idle: the missing-reason toast is shown straight from the tap.
        assertEquals("请选择举报理由", ShadowToast.getTextOfLatestToast());
        app.idle();
        detail.findViewById(R.id.rly_other).performClick();
        UserReportDetailOtherActivity other = app.start(UserReportDetailOtherActivity.class, opened(app, UserReportDetailOtherActivity.class));
        other.findViewById(R.id.btn_report).performClick();
        // The free-text reason screen refuses an empty entry as well.
        assertEquals("请输入举报理由", ShadowToast.getTextOfLatestToast());
        app.idle();
        // Neither refused attempt stores a report.
        assertEquals(0, reports().size());
    }

    @Test
    public void plagiarismPicksTheCopiedUserAndBlog() {
        app.login();
        // TYPE 1 with the blog's id and its author's uid opens the reason screen for a blog.
        Intent blog = new Intent().putExtra("TYPE", 1).putExtra("REPORT_ID", "502").putExtra("REPORT_UID", "20002");
        UserReportDetailActivity detail = app.start(UserReportDetailActivity.class, blog);
        detail.findViewById(R.id.rly_plagiarism).performClick();
        UserReportBlogTypeActivity kinds = app.start(UserReportBlogTypeActivity.class, opened(app, UserReportBlogTypeActivity.class));
        RecyclerView kindList = kinds.findViewById(R.id.recycler_view);
        assertEquals("抄袭我关注的人", text(row(kindList, 1), R.id.tv_name));
        // Row 1 is the copy-of-someone-I-follow kind, and it leads to the followed users.
        row(kindList, 1).findViewById(R.id.lly).performClick();

        UserReportBlogSelectFollowActivity follows = app.start(UserReportBlogSelectFollowActivity.class,
                opened(app, UserReportBlogSelectFollowActivity.class));
        RecyclerView people = follows.findViewById(R.id.recycler_view);
        app.waitFor(() -> people.getAdapter().getItemCount() > 0);
        assertEquals("李明", text(row(people, 0), R.id.tv_nick));
        row(people, 0).findViewById(R.id.rly_chat_contact).performClick();

        UserReportBlogCopyWhatActivity copied = app.start(UserReportBlogCopyWhatActivity.class, opened(app, UserReportBlogCopyWhatActivity.class));
        RecyclerView blogs = copied.findViewById(R.id.recycler_view);
        app.waitFor(() -> blogs.getAdapter().getItemCount() > 0);
        assertEquals("实习第一周：熟悉项目", text(row(blogs, 0), R.id.tv_key));
        ((CompoundButton) copied.findViewById(R.id.sb)).setChecked(true);
        copied.findViewById(R.id.btn_report).performClick();
        // After a plagiarism report the flow continues to the home screen.
        opened(app, HomeActivity.class);

        JsonObject report = reports().get(0).getAsJsonObject();
        assertEquals("1", report.get("type").getAsString());
        assertEquals("502", report.get("reportId").getAsString());
        // For plagiarism, the reason field holds the copied blog's id (501) rather than a text.
        assertEquals("501", report.get("reason").getAsString());
        // User 10001's blacklist now holds the reported author, 20002.
        assertTrue(app.server.state().user("10001").getAsJsonArray("blacklist").toString().contains("20002"));
    }

    private JsonArray reports() {
        // The reports as stored by the server.
        return app.server.state().list("reports");
    }
}
