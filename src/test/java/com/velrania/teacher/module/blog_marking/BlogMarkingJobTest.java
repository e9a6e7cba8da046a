/*
 * Walks the marking flow from the list to the blog to the marking screen. openList starts
 * BlogMarkingListActivity and waits for its first page, and pickState filters it through the state
 * popup. openMarking follows the recorded intents from a list row to BlogActivity, then from its
 * 老师批阅 button to BlogMarkingActivity. Results are checked in the server's entry for blog 515
 * (reviewState, score) and in the list after it refreshes itself. The choose helper serves every
 * popup: it finds the item whose Id8NameVO name matches and clicks it.
 */
package com.velrania.teacher.module.blog_marking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.weight.DorvabexEditText;
import com.dorvabex.weight.flycotablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.blog.ui.BlogActivity;
import com.velrania.teacher.module.blog_marking.ui.BlogMarkingActivity;
import com.velrania.teacher.module.blog_marking.ui.BlogMarkingListActivity;
import com.velrania.teacher.module.common.entity.Id8NameVO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * J19: the teacher opens blog marking from the work tab, filters the list, opens a blog and passes it
 * with a score and a comment or returns it; the list pages ten at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class BlogMarkingJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Before
    public void login() {
        app.login();
    }

    @Test
    public void passedBlogLeavesTheToMarkList() {
        BlogMarkingListActivity list = openList();
        pickState(list, "待批阅");
        // Filtered to 待批阅, the first row is 陈静's blog, which the checks below find in the server
        // as blogId 515.
        assertEquals("陈静", rowText(list, 0, R.id.tv_nick));

        BlogMarkingActivity marking = openMarking(list, 0);
        ((DorvabexEditText) marking.findViewById(R.id.et_marking_score)).setEditTextContent("88");
        ((DorvabexEditText) marking.findViewById(R.id.et_marking_content)).setEditTextContent("总结完整，继续加油。");
        // bfe_right submits the marking; success is seen as the screen finishing.
        marking.findViewById(R.id.bfe_right).performClick();
        app.waitFor(marking::isFinishing);

        JsonObject blog = app.server.state().find("blogs", "blogId", "515");
        // Passing stores reviewState 1 and the score as the string "88"; an unmarked blog reads 0
        // and a returned one 3, as the other tests check.
        assertEquals(1, blog.get("reviewState").getAsInt());
        assertEquals("88", blog.get("score").getAsString());
        // After marking, the list reloads on its own; a full page of ten rows without 陈静 at the
        // top shows the reload is done. Every remaining row is still 未批阅.
        waitForRefreshWithout(list, "陈静");
        for (View row : rows(list)) {
            assertEquals("未批阅", ((TextView) row.findViewById(R.id.tv_blog_marking_state)).getText().toString());
        }
    }

    @Test
    public void scoreOutsideTheRangeOrNoNumberIsRefused() {
        BlogMarkingListActivity list = openList();
        pickState(list, "待批阅");
        BlogMarkingActivity marking = openMarking(list, 0);
        ((DorvabexEditText) marking.findViewById(R.id.et_marking_content)).setEditTextContent("不错");
        // "101" is above the range and "." is not a number; both get the same range toast and
        // leave the screen open. Resetting the toast each round makes each check see only its own
        // toast.
        for (String score : new String[]{"101", "."}) {
            ShadowToast.reset();
            ((DorvabexEditText) marking.findViewById(R.id.et_marking_score)).setEditTextContent(score);
            marking.findViewById(R.id.bfe_right).performClick();
            app.idle();

            assertEquals("评分范围0-100", ShadowToast.getTextOfLatestToast());
            assertFalse(marking.isFinishing());
        }
        // Neither refused submit reached the server, so blog 515 is still unmarked.
        assertEquals(0, app.server.state().find("blogs", "blogId", "515").get("reviewState").getAsInt());
    }

    @Test
    public void returnedBlogShowsUnderTheReturnedState() {
        BlogMarkingListActivity list = openList();
        pickState(list, "待批阅");
        BlogMarkingActivity marking = openMarking(list, 0);
        // The return option swaps the form to a return comment; idling lets et_return_content
        // appear before it is filled.
        marking.findViewById(R.id.rly_return).performClick();
        app.idle();
        ((DorvabexEditText) marking.findViewById(R.id.et_return_content)).setEditTextContent("请补充本月的测试数据。");
        marking.findViewById(R.id.bfe_right).performClick();
        app.waitFor(marking::isFinishing);

        assertEquals(3, app.server.state().find("blogs", "blogId", "515").get("reviewState").getAsInt());
        waitForRefreshWithout(list, "陈静");
        // The 退回修改 filter then shows two rows, each labelled 已退回.
        pickState(list, "退回修改");
        assertEquals(2, rows(list).size());
        for (View row : rows(list)) {
            assertEquals("已退回", ((TextView) row.findViewById(R.id.tv_blog_marking_state)).getText().toString());
        }
    }

    @Test
    public void listPagesTenAtATimeAndTabsFilterTheType() {
        BlogMarkingListActivity list = openList();
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // The first page holds ten items. autoLoadMore triggers the second page, bringing the
        // total to 16, and a further call returns false.
        assertEquals(10, recycler.getAdapter().getItemCount());

        assertTrue(refresh.autoLoadMore());
        app.waitFor(() -> recycler.getAdapter().getItemCount() == 16);
        assertFalse(refresh.autoLoadMore());

        // Tab 1 of the tab layout filters to another blog type, which has three items.
        list.<CommonTabLayout>findViewById(R.id.ctl).getChildAt(1).performClick();
        app.waitFor(() -> recycler.getAdapter().getItemCount() == 3);
    }

    @Test
    public void planModuleAndProjectFilterTheList() {
        BlogMarkingListActivity list = openList();
        // The project popup has one ListView, lv, that the plan, form and project buttons each
        // refill. The plan list comes from the server, hence the wait. Once a plan and a form are
        // picked, the project list holds one choice.
        list.findViewById(R.id.fly_project).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView choices = popup.findViewById(R.id.lv);
        popup.findViewById(R.id.lly_plan).performClick();
        app.waitFor(() -> choices.getAdapter() != null && choices.getAdapter().getCount() > 0);
        choose(choices, "2024届软件技术顶岗实习");
        popup.findViewById(R.id.lly_form).performClick();
        choose(choices, "集中实习");
        popup.findViewById(R.id.lly_project).performClick();
        app.waitFor(() -> choices.getAdapter().getCount() == 1);
        choose(choices, "网络运维集中实训");
        assertEquals("网络运维集中实训", ((TextView) popup.findViewById(R.id.tv_project)).getText().toString());
        // tv_ok applies the filter; the three rows that remain are all 周航's.
        popup.findViewById(R.id.tv_ok).performClick();

        app.waitFor(() -> rows(list).size() == 3);
        for (View row : rows(list)) {
            assertEquals("周航", ((TextView) row.findViewById(R.id.tv_nick)).getText().toString());
        }
    }

    private void choose(ListView choices, String name) {
        // The name has to be among the items, since the loop stops only on a match.
        int position = 0;
        while (!((Id8NameVO) choices.getAdapter().getItem(position)).getName().equals(name)) position++;
        // The view passed is null and the position doubles as the id; this is enough to fire the
        // list's item-click listener.
        choices.performItemClick(null, position, position);
    }

    /** The list as the work tab's 博文批阅 tile opens it, with its first page in. */
    private BlogMarkingListActivity openList() {
        // The first page counts as in once any row is shown.
        BlogMarkingListActivity list = app.start(BlogMarkingListActivity.class, new Intent());
        app.waitFor(() -> rows(list).size() > 0);
        return list;
    }

    private void pickState(BlogMarkingListActivity list, String state) {
        list.findViewById(R.id.fly_state).performClick();
        // The state popup is not part of the activity's views, so its list is reached through the
        // shadow application's latest popup window.
        ListView states = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lv);
        choose(states, state);
        app.waitFor(() -> rows(list).size() > 0);
    }

    /** Waits for the to-mark list the marking refreshed: a full first page without the student's blog. */
    private void waitForRefreshWithout(BlogMarkingListActivity list, String student) {
        // Ten rows alone would also match the list before the reload, so the top row must no
        // longer be the student's.
        app.waitFor(() -> rows(list).size() == 10 && !rowText(list, 0, R.id.tv_nick).equals(student));
    }

    /** Taps the row, opens the blog as the list does and taps 老师批阅 on it. */
    private BlogMarkingActivity openMarking(BlogMarkingListActivity list, int row) {
        // Robolectric only records each started intent, so every hop is taken from the previous
        // screen and launched with app.start.
        rows(list).get(row).findViewById(R.id.rly_blog_marking).performClick();
        BlogActivity blog = app.start(BlogActivity.class, shadowOf(list).getNextStartedActivity());
        // The marking button is waited for rather than assumed visible, and its label is checked
        // before it is tapped.
        app.waitFor(() -> blog.findViewById(R.id.lly_marking).getVisibility() == View.VISIBLE);
        assertEquals("老师批阅", ((TextView) blog.findViewById(R.id.tv_marking)).getText().toString());
        blog.findViewById(R.id.lly_marking).performClick();
        return app.start(BlogMarkingActivity.class, shadowOf(blog).getNextStartedActivity());
    }

    private List<View> rows(Activity screen) {
        return app.rows(screen.findViewById(R.id.recycler_view));
    }

    private String rowText(Activity list, int row, int id) {
        return ((TextView) rows(list).get(row).findViewById(id)).getText().toString();
    }
}
