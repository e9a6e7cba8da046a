package com.velrania.teacher.module.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.msg.ui.MsgTeacherListActivity;
import com.velrania.teacher.module.msg.ui.MsgTeacherPyListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J42: the teacher's reminders (nothing starts this screen; the test opens it directly): the
 * weekly-blog reminders of the students the teacher advises, unread until their list is read.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherReminderJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void readingTheBlogRemindersClearsTheirCount() {
        app.login();
        MsgTeacherListActivity reminders = app.start(MsgTeacherListActivity.class, null);
        app.waitFor(() -> ScreenText.of(reminders).contains("周日志提醒"));
        View unread = reminders.findViewById(R.id.unread_msg_number);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertTrue(ScreenText.of(reminders).contains("2"));
        assertTrue(ScreenText.of(reminders).contains("陈静提交了《第一周测试工作总结》"));

        ScreenText.tap(reminders, "周日志提醒");
        MsgTeacherPyListActivity blogs = app.start(MsgTeacherPyListActivity.class, shadowOf(reminders).getNextStartedActivity());
        app.waitFor(() -> ScreenText.of(blogs).contains("实习第一周：熟悉项目"));
        assertTrue(ScreenText.of(blogs).contains("李明提交了《实习第一周：熟悉项目》"));

        // reading them reloads the reminders, whose count is then hidden
        app.waitFor(() -> reminders.findViewById(R.id.unread_msg_number) != null
                && reminders.findViewById(R.id.unread_msg_number).getVisibility() == View.INVISIBLE);
    }
}
