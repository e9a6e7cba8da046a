/*
 * Drives another user's page under Robolectric after a login. openPage starts PersonOtherActivity
 * with the user id in the ID extra and returns once an expected text is shown. follows reads the
 * fake server's follow list of user 10001 rather than the UI. The follow test runs in a set order:
 * follow on the page, unfollow in PersonOtherMoreActivity, then the page's result. Each test
 * starts the screens it reaches from the intents the previous screen queued.
 */
package com.velrania.teacher.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonPrimitive;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.Probe;
import com.velrania.teacher.R;
import com.velrania.teacher.module.home.ui.PersonOtherActivity;
import com.velrania.teacher.module.home.ui.PersonOtherMoreActivity;
import com.velrania.teacher.module.report.ui.UserReportSelectTypeActivity;
import com.velrania.teacher.module.topic.ui.UserQuestionListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J44: another user's page (as UiHelper.openPersonPage opens it) with their dynamics and topics;
 * following and unfollowing them, and the report entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PersonOtherJobTest {

    /**
     * Gives the tests their context, login, activity starting, waiting and the fake server they
     * inspect.
     */
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Login comes first so the page loads for a signed-in teacher; waiting for a known text means
     * the page's data has been bound before any assertion reads it.
     */
    private PersonOtherActivity openPage(String uid, String shown) {
        app.login();
        PersonOtherActivity page = app.start(PersonOtherActivity.class,
                new Intent(app.context, PersonOtherActivity.class).putExtra("ID", uid));
        app.waitFor(() -> Probe.texts(page).contains(shown));
        return page;
    }

    /**
     * Checks the server's record, so a passing test proves the follow or unfollow request reached
     * the server and did not only change the button.
     */
    private boolean follows(String uid) {
        return app.server.state().user("10001").getAsJsonArray("follows").contains(new JsonPrimitive(uid));
    }

    @Test
    public void theUsersPageShowsTheirDynamics() {
        // Waiting for a topic title rather than the profile text ensures the topic data has loaded
        // before rly_asked is tapped later.
        PersonOtherActivity page = openPage("20001", "实习期间如何平衡工作与学习？");

        assertTrue(Probe.texts(page).contains("昵称：李明"));
        // his newest blog
        assertTrue(Probe.texts(page).contains("完成登录模块的自测。"));
        // the teacher follows him already
        assertEquals(View.GONE, page.findViewById(R.id.lly_follow).getVisibility());

        // The click only queues the intent under Robolectric, so the test starts the topic list
        // from it and waits for the same title there.
        page.findViewById(R.id.rly_asked).performClick();
        UserQuestionListActivity topics = app.start(UserQuestionListActivity.class, shadowOf(page).getNextStartedActivity());
        app.waitFor(() -> Probe.texts(topics).contains("实习期间如何平衡工作与学习？"));
    }

    @Test
    public void followingAndUnfollowingToggleTheFollowState() {
        // User 10002 starts out unfollowed, which is why lly_follow is visible.
        PersonOtherActivity page = openPage("10002", "赵强(已认证)");
        assertEquals(View.VISIBLE, page.findViewById(R.id.lly_follow).getVisibility());

        page.findViewById(R.id.lly_follow).performClick();
        // The button hides only after the follow call completes, so the server check must come
        // after this wait.
        app.waitFor(() -> page.findViewById(R.id.lly_follow).getVisibility() == View.GONE);
        assertTrue(follows("10002"));

        page.findViewById(R.id.tv_right).performClick();
        Intent moreIntent = shadowOf(page).getNextStartedActivity();
        // DATA is checked as 1 right after following, so the page passes its current follow state
        // to the menu it opens.
        assertEquals(1, moreIntent.getIntExtra("DATA", 0));
        PersonOtherMoreActivity more = app.start(PersonOtherMoreActivity.class, moreIntent);
        Probe.tap(more, "取消关注");
        Probe.tapInDialog("确定");
        // The menu finishes itself once the confirmed unfollow completes; only then is the server
        // checked.
        app.waitFor(more::isFinishing);
        assertFalse(follows("10002"));

        // Robolectric does not deliver activity results by itself; feeding RESULT_OK back for the
        // same intent makes the page show the follow button again.
        shadowOf(page).receiveResult(moreIntent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.lly_follow).getVisibility());
    }

    @Test
    public void reportTheUser() {
        PersonOtherActivity page = openPage("10002", "赵强(已认证)");
        page.findViewById(R.id.tv_right).performClick();
        PersonOtherMoreActivity more = app.start(PersonOtherMoreActivity.class, shadowOf(page).getNextStartedActivity());

        // Only the intent is checked: the report screen must get the reported user's id as
        // REPORT_UID.
        Probe.tap(more, "举报");
        Intent report = shadowOf(more).getNextStartedActivity();
        assertEquals(UserReportSelectTypeActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("10002", report.getStringExtra("REPORT_UID"));
    }
}
