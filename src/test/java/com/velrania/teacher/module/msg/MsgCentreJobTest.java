/*
 * Checks the msg tab's unread counters against the server's seed, and checks that opening the
 * system messages marks them read on the server and lowers the counts on home. openMsgTab logs in,
 * starts home, switches to the msg tab and waits for the system message row. The tests then read
 * the badges or tap that row.
 */
package com.velrania.teacher.module.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonPrimitive;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.Probe;
import com.velrania.teacher.R;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.msg.ui.SystemMsgListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J35: the msg tab lists the system and activity messages with their unread counts from the
 * server, and the home screen's msg tab carries the total as a badge; reading clears the counts.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgCentreJobTest {

    @Rule
    public final AppRule app = new AppRule();

    private HomeActivity openMsgTab() {
        app.login();
        HomeActivity home = app.start(HomeActivity.class, null);
        home.findViewById(R.id.rb_msg).performClick();
        // Waiting for the row label only shows that the tab is built; the counts may arrive later,
        // so callers wait again for them.
        app.waitFor(() -> Probe.texts(home).contains("系统消息"));
        return home;
    }

    @Test
    public void msgTabShowsUnreadCountsAndTheHomeBadge() {
        HomeActivity home = openMsgTab();

        // 2 system, 1 activity, 4 practice reminders and 2 announcements are unread in the seed
        app.waitFor(() -> Probe.texts(home).contains("您有9条未读消息"));
        // The badge on the tab and the text line show the same total, while the practice and
        // announcement rows carry only their own counts.
        assertEquals("9", ((TextView) home.findViewById(R.id.rtv_msg_tip)).getText().toString());
        assertTrue(Probe.texts(home).contains("您有9条未读消息"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rtv_practice_msg_tip).getVisibility());
        assertEquals("4", ((TextView) home.findViewById(R.id.rtv_practice_msg_tip)).getText().toString());
        assertEquals("2", ((TextView) home.findViewById(R.id.rtv_announcement_msg_tip)).getText().toString());
        // The system and activity rows show the title of their latest message.
        assertEquals(View.VISIBLE, Probe.find(home.getWindow().getDecorView(), "系统维护通知").getVisibility());
        assertEquals(View.VISIBLE, Probe.find(home.getWindow().getDecorView(), "优秀实习周记评选").getVisibility());
    }

    @Test
    public void readingTheSystemMessagesClearsTheirCount() {
        HomeActivity home = openMsgTab();

        Probe.tap(home, "系统消息");
        Intent intent = shadowOf(home).getNextStartedActivity();
        // TYPE 0 selects the system messages. The -1 default makes a missing extra fail the check
        // instead of passing as 0.
        assertEquals(0, intent.getIntExtra("TYPE", -1));
        SystemMsgListActivity list = app.start(SystemMsgListActivity.class, intent);
        // The home badge refreshes on its own after the list is read, so the test polls it. The
        // two system messages drop the total from 9 to 7. contentEquals is used because getText
        // returns a CharSequence.
        app.waitFor(() -> "7".contentEquals(((TextView) home.findViewById(R.id.rtv_msg_tip)).getText()));

        assertTrue(Probe.texts(list).contains("新学期实习管理功能上线"));
        assertTrue(Probe.texts(home).contains("您有7条未读消息"));
        // The server records the read by adding the id "10001" to message 701's read array.
        assertTrue(app.server.state().find("messages", "id", "701").getAsJsonArray("read").contains(new JsonPrimitive("10001")));
    }
}
