/*
 * Opens the practice reminders from the msg tab of home, then taps each reminder by its text and
 * compares the class of the screen it asks to start. opened reads and removes the newest started
 * intent after each tap. That is why the four checks can run one after another on the same list
 * without starting any of the target screens.
 */
package com.velrania.teacher.module.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.velrania.teacher.AppRule;
import com.velrania.teacher.Probe;
import com.velrania.teacher.R;
import com.velrania.teacher.module.blog_marking.ui.BlogMarkingListActivity;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.insurance.ui.InsDetail2Activity;
import com.velrania.teacher.module.insurance.ui.InsOrder2Activity;
import com.velrania.teacher.module.msg.ui.PracticeMsgActivity;
import com.velrania.teacher.module.reg_review.ui.RegReviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J40: the practice reminders from the msg tab; each opens the screen its kind names (a tall
 * screen shows them all).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PracticeMsgJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void eachReminderOpensItsScreen() {
        app.login();
        HomeActivity home = app.start(HomeActivity.class, null);
        home.findViewById(R.id.rb_msg).performClick();
        // Idling after switching tabs lets the msg tab build its views before its practice row is
        // clicked.
        app.idle();
        home.findViewById(R.id.rly_practice_msg).performClick();
        PracticeMsgActivity list = app.start(PracticeMsgActivity.class, shadowOf(home).getNextStartedActivity());
        // The reminders load asynchronously, and the first one showing marks the list as ready.
        app.waitFor(() -> Probe.texts(list).contains("有新的周志待批阅"));

        assertEquals(BlogMarkingListActivity.class.getName(), opened(list, "有新的周志待批阅"));
        assertEquals(RegReviewActivity.class.getName(), opened(list, "有新的实习报名待审核"));
        assertEquals(InsDetail2Activity.class.getName(), opened(list, "实习保险投保成功"));
        assertEquals(InsOrder2Activity.class.getName(), opened(list, "实习保险订单未通过审核"));
    }

    /**
     * Returns only the class name of the started screen and never starts it, so the list stays the
     * current screen for the next tap.
     */
    private String opened(PracticeMsgActivity list, String reminder) {
        Probe.tap(list, reminder);
        return shadowOf(list).getNextStartedActivity().getComponent().getClassName();
    }
}
