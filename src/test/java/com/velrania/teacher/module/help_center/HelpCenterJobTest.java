/*
 * Drives the help centre screen under Robolectric against the rule's test server. After login it
 * waits for the common-question list and the question-type list to fill, then expands the first
 * type and taps its second question. It then starts the article screen from the intent that tap
 * produced and waits for the article's title.
 */
package com.velrania.teacher.module.help_center;

import static com.velrania.teacher.Probe.opened;
import static com.velrania.teacher.Probe.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.help_center.ui.HelpCenterActivity;
import com.velrania.teacher.module.help_center.ui.ProblemDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J52: the help centre lists the common questions and the question types; a type opens its
 * questions, a question its article.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void aQuestionTypeOpensItsQuestionsAndAQuestionItsArticle() {
        app.login();
        HelpCenterActivity help = app.start(HelpCenterActivity.class, new Intent());
        ViewGroup common = help.findViewById(R.id.lisfl_common_problem);
        // The rows arrive asynchronously, so the count is polled; two is the number of common
        // questions in the server's data.
        app.waitFor(() -> common.getChildCount() == 2);
        assertEquals("忘记密码怎么办？", text(common.getChildAt(0), R.id.tv_name));

        ExpandableListView types = help.findViewById(R.id.elvis_problem_type);
        app.waitFor(() -> types.getExpandableListAdapter().getGroupCount() == 3);
        // A fresh group view is built for the first type and its lly row is clicked, which is what
        // expands the group.
        types.getExpandableListAdapter().getGroupView(0, false, null, types).findViewById(R.id.lly).performClick();
        app.waitFor(() -> types.isGroupExpanded(0));
        assertEquals(2, types.getExpandableListAdapter().getChildrenCount(0));
        // Child index 1 is the second of the group's two questions, so isLastChild is true.
        types.getExpandableListAdapter().getChildView(0, 1, true, null, types).findViewById(R.id.lly).performClick();

        // Robolectric only records a started activity, so the test fetches that intent and starts
        // the article screen itself.
        ProblemDetailActivity article = app.start(ProblemDetailActivity.class, opened(app, ProblemDetailActivity.class));
        app.waitFor(() -> text(article.getWindow().getDecorView(), R.id.tv_problem_title).equals("如何切换登录角色？"));
        // the online service desk is the Qiyu stand-in
        article.findViewById(R.id.lly_online_customer).performClick();
    }
}
