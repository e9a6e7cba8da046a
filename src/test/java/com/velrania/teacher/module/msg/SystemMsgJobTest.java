/*
 * Opens SystemMsgListActivity from an entry of home's msg tab and follows a message out of it. A
 * system message leads to SystemMsgDetailActivity, and an activity message leads to WebActivity
 * with a WebInfo. openFromMsgTab is shared because both kinds of message use the same list screen,
 * chosen by the row tapped on the tab. The web test also fetches the page at the message's URL.
 */
package com.velrania.teacher.module.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velrania.teacher.AppRule;
import com.velrania.teacher.Probe;
import com.velrania.teacher.R;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.msg.ui.SystemMsgDetailActivity;
import com.velrania.teacher.module.msg.ui.SystemMsgListActivity;
import com.velrania.teacher.module.web.entity.WebInfo;
import com.velrania.teacher.module.web.ui.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * J39: system messages open their detail; an activity message opens its web page.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMsgJobTest {

    @Rule
    public final AppRule app = new AppRule();

    /**
     * The entry text is both waited for and tapped, so it must be the label of a row on the msg
     * tab.
     */
    private SystemMsgListActivity openFromMsgTab(String entry) {
        app.login();
        HomeActivity home = app.start(HomeActivity.class, null);
        home.findViewById(R.id.rb_msg).performClick();
        app.waitFor(() -> Probe.texts(home).contains(entry));
        Probe.tap(home, entry);
        // The list is started from the intent that the tap produced, so it gets whatever extras
        // the tab puts there. The idle lets its first load begin.
        SystemMsgListActivity list = app.start(SystemMsgListActivity.class, shadowOf(home).getNextStartedActivity());
        app.idle();
        return list;
    }

    @Test
    public void aSystemMessageOpensItsDetail() {
        SystemMsgListActivity list = openFromMsgTab("系统消息");
        app.waitFor(() -> Probe.texts(list).contains("新学期实习管理功能上线"));
        assertTrue(Probe.texts(list).contains("签到统计支持按班级筛选"));

        Probe.tap(list, "系统维护通知");
        SystemMsgDetailActivity detail = app.start(SystemMsgDetailActivity.class, shadowOf(list).getNextStartedActivity());
        // The detail screen loads its message itself; the title showing marks it as loaded, and
        // then its time is checked.
        app.waitFor(() -> Probe.texts(detail).contains("系统维护通知"));
        assertTrue(Probe.texts(detail).contains("2024-03-02 18:00:00"));
    }

    @Test
    public void anActivityMessageOpensItsWebPage() throws Exception {
        SystemMsgListActivity list = openFromMsgTab("活动消息");
        app.waitFor(() -> Probe.texts(list).contains("优秀实习周记评选"));

        Probe.tap(list, "优秀实习周记评选");
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // The URL travels inside a Serializable WebInfo under DATA. Reading it here checks that
        // the link leads to the expected page text.
        String url = ((WebInfo) intent.getSerializableExtra("DATA")).getUrl();
        // The stream is read fully as UTF-8 and closed by the try block.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("指导老师可在博文批阅中推荐优秀周记"));
        }
        // Starting WebActivity with the same intent checks that the screen accepts it.
        app.start(WebActivity.class, intent);
    }
}
