/*
 * Checks the my tab and the teacher's own person page under Robolectric. After login the test
 * opens home, switches to the my tab and waits for the card's counts. It then taps each entry and
 * starts the screen that entry launched, to check what that screen loads. The next helper turns
 * the intent Robolectric recorded for a tap into a started activity.
 */
package com.velrania.teacher.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.velrania.teacher.AppRule;
import com.velrania.teacher.Probe;
import com.velrania.teacher.R;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.module.contact.ui.ChatCareMeActivity;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.home.ui.PersonActivity;
import com.velrania.teacher.module.topic.ui.UserAnserListActivity;
import com.velrania.teacher.module.topic.ui.UserQuestionListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J45: the my tab: the teacher's card with fans and follows, and its entries to the teacher's
 * topics, answers and fans; the same page opens as the teacher's own person page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPageJobTest {

    @Rule
    public final AppRule app = new AppRule();

    private <T extends Activity> T next(Activity from, Class<T> screen) {
        // Each call takes the next recorded intent from that activity, so every tap is followed by
        // exactly one next call.
        return app.start(screen, shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void myCardAndItsEntries() {
        app.login();
        HomeActivity home = app.start(HomeActivity.class, null);
        home.findViewById(R.id.rb_my).performClick();
        // The fans label appears only after the profile loads, so it is the wait's signal; the
        // name and follow count are then read at once.
        app.waitFor(() -> Probe.texts(home).contains("粉丝 3"));
        assertTrue(Probe.texts(home).contains("王老师"));
        assertTrue(Probe.texts(home).contains("关注 1"));

        home.findViewById(R.id.rly_question_answer).performClick();
        UserAnserListActivity answers = next(home, UserAnserListActivity.class);
        app.waitFor(() -> Probe.texts(answers).contains("先把每天的学习时间固定下来，周末集中复习。"));
        assertTrue(Probe.texts(answers).contains("实习期间如何平衡工作与学习？"));

        home.findViewById(R.id.rly_question_ask).performClick();
        UserQuestionListActivity topics = next(home, UserQuestionListActivity.class);
        // The empty-list text shows that the teacher has no topics in the server's data.
        app.waitFor(() -> Probe.texts(topics).contains("暂无数据"));

        home.findViewById(R.id.tv_fans).performClick();
        ChatCareMeActivity fans = next(home, ChatCareMeActivity.class);
        app.waitFor(() -> Probe.texts(fans).contains("关注我的(3)"));
    }

    @Test
    public void myOwnPersonPage() {
        app.login();
        HomeActivity home = app.start(HomeActivity.class, null);
        // The person page is opened with the logged-in teacher's own uid, and its back row must
        // then be visible.
        UiHelper.openPersonPage(home, "10001");
        PersonActivity mine = next(home, PersonActivity.class);
        app.waitFor(() -> Probe.texts(mine).contains("粉丝 3"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.lly_back).getVisibility());
    }
}
