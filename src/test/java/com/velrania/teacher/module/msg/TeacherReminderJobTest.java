package com.velrania.teacher.module.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.velrania.teacher.AppRule;
import com.velrania.teacher.Probe;
import com.velrania.teacher.R;
import com.velrania.teacher.module.msg.ui.MsgTeacherListActivity;
import com.velrania.teacher.module.msg.ui.MsgTeacherPyListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J42: the teacher's reminders (nothing starts this screen; the test opens it directly): the
 * reminders of the blogs (daily, weekly, monthly) of the students the teacher advises, unread until
 * their list is read.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherReminderJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void readingTheBlogRemindersClearsTheirCount() {
        app.login();
        MsgTeacherListActivity reminders = app.start(MsgTeacherListActivity.class, null);
        app.waitFor(() -> Probe.texts(reminders).contains("周日志提醒"));
        View unread = reminders.findViewById(R.id.unread_msg_number);
        assertEquals(View.VISIBLE, unread.getVisibility());
        // one a blog of the students: seed.json's two and seed-blog.json's fourteen
        assertTrue(Probe.texts(reminders).contains("16"));
        assertTrue(Probe.texts(reminders).contains("陈静提交了《二月实习总结》"));

        Probe.tap(reminders, "周日志提醒");
        MsgTeacherPyListActivity blogs = app.start(MsgTeacherPyListActivity.class, shadowOf(reminders).getNextStartedActivity());
        app.waitFor(() -> Probe.texts(blogs).contains("二月实习总结"));
        assertTrue(Probe.texts(blogs).contains("月志批阅"));

        // reading them reloads the reminders, whose count is then hidden
        app.waitFor(() -> reminders.findViewById(R.id.unread_msg_number) != null
                && reminders.findViewById(R.id.unread_msg_number).getVisibility() == View.INVISIBLE);
    }
}
