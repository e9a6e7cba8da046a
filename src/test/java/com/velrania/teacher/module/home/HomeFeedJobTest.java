/*
 * Exercises the home feed under Robolectric against the rule's test server, whose JSON state the
 * tests edit before login and read back afterwards. One test opens an advert row and checks that
 * the server logged one view. Another adds blogs to force paging, then narrows the feed through
 * chips picked in the blog popup. The third adds a topic and narrows the topic list through its
 * popup. Waits poll the list adapters because the data loads asynchronously.
 */
package com.velrania.teacher.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.velrania.teacher.Probe.opened;
import static com.velrania.teacher.Probe.row;
import static com.velrania.teacher.Probe.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.web.ui.WebBdAdDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * J46: the home tab lists the feed's adverts and blogs, page by page, filtered by the blog popup's
 * type or industry; the topic tab lists topics filtered by the topic popup; an advert opens its
 * page, which logs the view.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void anAdvertOfTheFeedOpensItsPageAndTheViewIsLogged() {
        app.login();
        HomeActivity home = app.start(HomeActivity.class, null);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // Twelve rows are the two adverts plus the first page of ten seeded blogs.
        app.waitFor(() -> list.getAdapter().getItemCount() == 12);

        assertEquals("实习安全知识竞赛开始报名啦", text(row(list, 0), R.id.tv_content));
        // Rows 0 and 1 are adverts, so row 3 is the feed's second blog.
        assertEquals("李明", text(row(list, 3), R.id.tv_nick));
        row(list, 0).findViewById(R.id.lly_ad).performClick();
        // Robolectric only records the started intent, so the detail page is started here for it
        // to run.
        app.start(WebBdAdDetailActivity.class, opened(app, WebBdAdDetailActivity.class));
        JsonArray views = app.server.state().find("adverts", "advertisementId", "1101").getAsJsonArray("views");
        app.waitFor(() -> views.size() == 1);
        assertEquals("10001", views.get(0).getAsJsonObject().get("uid").getAsString());
    }

    @Test
    public void blogsPageAndFollowTheTypeOrIndustryPicked() {
        // Eleven copies on top of the seeded blogs give 27 blogs, so the row counts below run 12,
        // 22, 29.
        addBlogs(11);
        app.login();
        HomeActivity home = app.start(HomeActivity.class, null);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        // two adverts, then the blogs ten a page, the last page of seven
        app.waitFor(() -> list.getAdapter().getItemCount() == 12);
        refresh.autoLoadMore();
        app.waitFor(() -> list.getAdapter().getItemCount() == 22);
        refresh.autoLoadMore();
        app.waitFor(() -> list.getAdapter().getItemCount() == 29);
        // After the short last page, autoLoadMore declines to start another load and returns
        // false, which shows that paging ended.
        assertFalse(refresh.autoLoadMore());

        home.findViewById(R.id.lly_bangdi).performClick();
        pick("月志");
        // The picked chip replaces the feed with a filtered list, here three rows.
        app.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("陈静", text(row(list, 2), R.id.tv_nick));
        assertEquals("月志", ((TextView) home.findViewById(R.id.tv_bangdi)).getText().toString());

        // The popup must be reopened before each pick, since pick reads the latest popup window.
        home.findViewById(R.id.lly_bangdi).performClick();
        pick("数据服务");
        app.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("陈静", text(row(list, 2), R.id.tv_nick));
    }

    @Test
    public void topicsFollowTheScopePicked() {
        // A copy of topic 801 under another id, user and time gives the topic tab two rows; the
        // pick below then leaves only the original.
        JsonObject topic = app.server.state().find("topics", "questionId", "801").deepCopy();
        topic.addProperty("questionId", "802");
        topic.addProperty("uid", "10002");
        topic.addProperty("questionTitle", "实习报告怎么写");
        topic.addProperty("questionTime", "2024-03-08 10:00:00");
        app.server.state().list("topics").add(topic);
        app.login();
        HomeActivity home = app.start(HomeActivity.class, null);
        // The first lly_topic tap switches the feed to topics; the second tap opens the topic
        // popup.
        home.findViewById(R.id.lly_topic).performClick();
        app.idle();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        app.waitFor(() -> list.getAdapter().getItemCount() == 2);

        home.findViewById(R.id.lly_topic).performClick();
        pick("邀请我的");
        app.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("实习期间如何平衡工作与学习？", text(row(list, 0), R.id.tv_title));
    }

    /** Weekly blogs by 周航, newer than the seed's. */
    private void addBlogs(int count) {
        JsonArray blogs = app.server.state().list("blogs");
        for (int i = 0; i < count; i++) {
            // Each copy starts from the first seeded blog, so the fields the test does not set
            // stay valid; the ids run from 601 to 611 for eleven copies.
            JsonObject blog = blogs.get(0).getAsJsonObject().deepCopy();
            blog.addProperty("blogId", String.valueOf(601 + i));
            blog.addProperty("uid", "20003");
            blog.addProperty("blogType", 1);
            blog.addProperty("blogTitle", "周志" + i);
            // %02d pads the day, so i from 0 to 10 gives days 10 to 20, each one day after the one
            // before.
            blog.addProperty("blogTime", String.format("2024-04-%02d 20:00:00", 10 + i));
            blogs.add(blog);
        }
    }

    /** Taps the chip of the open feed popup that bears the name. */
    private void pick(String name) {
        // The popup content holds a list of groups, and each row carries a flow layout of chips.
        ListView groups = shadowOf((Application) app.context).getLatestPopupWindow().getContentView().findViewById(R.id.lv_school);
        app.waitFor(() -> groups.getAdapter().getCount() > 0);
        for (int g = 0; g < groups.getAdapter().getCount(); g++) {
            // getView with no convert view builds a new row for each group, and the chips are read
            // from it.
            ViewGroup chips = groups.getAdapter().getView(g, null, groups).findViewById(R.id.flowlayout);
            for (int c = 0; c < chips.getChildCount(); c++) {
                if (text(chips.getChildAt(c), R.id.tv_name).equals(name)) {
                    chips.getChildAt(c).performClick();
                    return;
                }
            }
        }
        // A renamed or missing chip fails the test here instead of the pick being silently
        // skipped.
        throw new AssertionError("no chip " + name);
    }
}
