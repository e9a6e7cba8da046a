/*
 * Walks one announcement from home's msg tab to the list and then its detail screen, each screen
 * started from the intent the previous one queued. Opening the detail marks message 708 read for
 * the teacher on the fake server. Tapping the attachment goes through a download dialog, saves the
 * file in FileUtils' download directory and starts an ACTION_VIEW intent for it. Tapping the
 * receipt button adds the teacher to the message's confirmed list. All of this runs in one test
 * because each step needs the screen the one before opened.
 */
package com.velrania.teacher.module.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorvabex.utils.FileUtils;
import com.google.gson.JsonPrimitive;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.Probe;
import com.velrania.teacher.R;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.msg.ui.AnnouncementDetailActivity;
import com.velrania.teacher.module.msg.ui.AnnouncementListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;


/**
 * J38: the platform announcements from the msg tab; an announcement shows its attachments, which
 * download and open, and a receipt is confirmed to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void readAnAnnouncementOpenItsAttachmentAndConfirmReceipt() throws Exception {
        app.login();
        HomeActivity home = app.start(HomeActivity.class, null);
        home.findViewById(R.id.rb_msg).performClick();
        app.idle();
        home.findViewById(R.id.rly_announcement_msg).performClick();
        // Robolectric records the intent without starting it, so the test starts the list from it.
        AnnouncementListActivity list = app.start(AnnouncementListActivity.class, shadowOf(home).getNextStartedActivity());
        app.waitFor(() -> Probe.texts(list).contains("关于实习生保险投保的通知"));
        assertTrue(Probe.texts(list).contains("平台使用须知"));
        assertTrue(Probe.texts(list).contains("请各位指导老师于2月25日前核对实习生投保信息。"));

        Probe.tap(list, "关于实习生保险投保的通知");
        AnnouncementDetailActivity detail = app.start(AnnouncementDetailActivity.class, shadowOf(list).getNextStartedActivity());
        // Waiting for the attachment's name means the detail's data, including the publisher line
        // and receipt button, has been bound.
        app.waitFor(() -> Probe.texts(detail).contains("投保说明.txt"));
        assertTrue(Probe.texts(detail).contains("发布人：平台小秘书"));
        assertTrue(Probe.texts(detail).contains("确认收到"));
        // reading it marks it read: the list's row loses its unread mark
        app.waitFor(() -> app.server.state().find("messages", "id", "708").getAsJsonArray("read").contains(new JsonPrimitive("10001")));
        // Runs main-thread work left by the read request before the attachment is tapped.
        app.idle();

        // on a mobile network the download is confirmed first; the file then opens in a viewer
        Probe.tap(detail, "投保说明.txt");
        Probe.tapInDialog("下载");
        // A one-slot array lets the lambda keep the intent it took; each poll takes the next
        // started intent, and intents that are not ACTION_VIEW are passed over.
        Intent[] viewer = new Intent[1];
        app.waitFor(() -> (viewer[0] = shadowOf(detail).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(viewer[0].getAction()));
        // The viewer's URI ends in the file name, and the saved file must hold the server's
        // attachment text byte for byte as UTF-8.
        assertEquals("投保说明.txt", viewer[0].getData().getLastPathSegment());
        assertEquals("投保对象：2024届全体顶岗实习学生。", new String(Files.readAllBytes(
                new File(FileUtils.getDownloadDir(detail), "投保说明.txt").toPath()), StandardCharsets.UTF_8));

        Probe.tap(detail, "确认收到");
        app.waitFor(() -> Probe.texts(detail).contains("已确认收到"));
        // The button changes its text only after the request succeeds, and the server then lists
        // 10001 under confirmed.
        assertTrue(app.server.state().find("messages", "id", "708").getAsJsonArray("confirmed").contains(new JsonPrimitive("10001")));
    }
}
