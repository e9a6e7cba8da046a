/*
 * Walks the teacher's IM group screens with AppRule, checking both what each screen shows and what
 * the server's imGroups state holds. The path runs from contacts to the group list, through a name
 * search, then a group's chat and detail screen with its more popup, and ends with renaming. Each
 * screen is started from the intent the previous one last started, so every next call must follow
 * the click that launched that screen. The other two tests jump straight to the rename screen of
 * group 1202 to check name validation, and to check that an unchanged name is never saved.
 */
package com.velrania.teacher.module.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.velrania.teacher.AppRule;
import com.velrania.teacher.Probe;
import com.velrania.teacher.R;
import com.velrania.teacher.module.msg.ui.ChatActivity;
import com.velrania.teacher.module.msg.ui.ContactsActivity;
import com.velrania.teacher.module.msg.ui.MsgGroupActivity;
import com.velrania.teacher.module.msg.ui.MsgGroupChangeNameActivity;
import com.velrania.teacher.module.msg.ui.MsgGroupDetailActivity;
import com.velrania.teacher.module.msg.ui.MsgGroupSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J37: the teacher's IM groups from the contacts page: the list, a search by name, a group's
 * members, its more menu and renaming it (1 to 16 characters, a new name).
 */
@RunWith(RobolectricTestRunner.class)
public class ImGroupJobTest {

    /**
     * Every test uses this rule for logging in, starting screens, idling, waiting on conditions
     * and reading or changing the server's state.
     */
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Robolectric's getNextStartedActivity takes the intent that the from activity started most
     * recently and removes it from the queue. Call this only after the click that launches the
     * screen, and only once per launch.
     */
    private <T extends Activity> T next(Activity from, Class<T> screen) {
        return app.start(screen, shadowOf(from).getNextStartedActivity());
    }

    /**
     * Reads the name from the server state rather than from any screen, so the checks see what was
     * actually saved.
     */
    private String groupName(String id) {
        return app.server.state().find("imGroups", "id", id).get("name").getAsString();
    }

    /**
     * Skips the contacts and list screens. The TITLE extra is the group's current name, which
     * keepingTheNameSavesNothing later types back unchanged.
     */
    private MsgGroupChangeNameActivity openRename() {
        app.login();
        MsgGroupDetailActivity detail = app.start(MsgGroupDetailActivity.class, new Intent()
                .putExtra("ID", "1202").putExtra("DATA", 2).putExtra("TITLE", "信息工程学院指导教师群"));
        detail.findViewById(R.id.lly_name).performClick();
        return next(detail, MsgGroupChangeNameActivity.class);
    }

    /**
     * app.idle lets the work started by the save button run before the caller checks toasts,
     * finishing or server state.
     */
    private void save(MsgGroupChangeNameActivity rename, String name) {
        ((EditText) rename.findViewById(R.id.et_name)).setText(name);
        rename.findViewById(R.id.tv_right).performClick();
        app.idle();
    }

    @Test
    public void findAGroupSeeItsMembersAndRenameIt() {
        app.login();
        ContactsActivity contacts = app.start(ContactsActivity.class, null);
        // Waiting for the friend count makes sure the contacts screen has loaded before its group
        // entry is tapped.
        app.waitFor(() -> Probe.texts(contacts).contains("通讯录好友(1位)"));
        Probe.tap(contacts, "我的群组");
        MsgGroupActivity groups = next(contacts, MsgGroupActivity.class);
        app.waitFor(() -> Probe.texts(groups).contains("软件2101班实习群(3)"));
        // Each group name carries its member count in brackets, and the header carries the number
        // of groups, here two.
        assertTrue(Probe.texts(groups).contains("我的群组(2)"));
        assertTrue(Probe.texts(groups).contains("信息工程学院指导教师群(2)"));

        groups.findViewById(R.id.lly_search).performClick();
        MsgGroupSearchActivity search = next(groups, MsgGroupSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_content)).setText("教师");
        search.findViewById(R.id.rly_search).performClick();
        // "教师" matches only the teachers' group, so the class group must be missing from the
        // results.
        app.waitFor(() -> Probe.texts(search).contains("信息工程学院指导教师群(2)"));
        assertFalse(Probe.texts(search).contains("软件2101班实习群(3)"));

        Probe.tap(search, "信息工程学院指导教师群(2)");
        ChatActivity chat = next(search, ChatActivity.class);
        chat.findViewById(R.id.iv_right).performClick();
        MsgGroupDetailActivity detail = next(chat, MsgGroupDetailActivity.class);
        // The detail title shows the same member count of 2 as the search row, with both members
        // listed.
        app.waitFor(() -> Probe.texts(detail).contains("赵强"));
        assertTrue(Probe.texts(detail).contains("群组详情(2)"));
        assertTrue(Probe.texts(detail).contains("王老师"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_right).getVisibility());
        app.click(detail.findViewById(R.id.iv_right));
        // The more button opens a PopupWindow rather than a new screen, so it is fetched as the
        // application's latest popup.
        PopupWindow more = shadowOf(detail.getApplication()).getLatestPopupWindow();
        assertTrue(more.isShowing());
        assertNotNull(Probe.find(more.getContentView(), "删除"));

        detail.findViewById(R.id.lly_name).performClick();
        MsgGroupChangeNameActivity rename = next(detail, MsgGroupChangeNameActivity.class);
        save(rename, "指导教师交流群");
        // Saving finishes the rename screen, and the server then holds the new name. The detail
        // screen and the group list, both still alive, show it too; the list keeps the count, as
        // in "指导教师交流群(2)".
        app.waitFor(rename::isFinishing);
        assertEquals("指导教师交流群", groupName("1202"));
        assertTrue(Probe.texts(detail).contains("指导教师交流群"));
        app.waitFor(() -> Probe.texts(groups).contains("指导教师交流群(2)"));
    }

    @Test
    public void aGroupNameIsOneToSixteenCharacters() {
        MsgGroupChangeNameActivity rename = openRename();

        // Two spaces count as no name, so the input is trimmed before it is checked.
        save(rename, "  ");
        assertEquals("请输入群组名称", ShadowToast.getTextOfLatestToast());
        // This name is 17 characters long, one over the limit. Neither rejected input closes the
        // screen or changes the server.
        save(rename, "信息工程学院指导教师交流讨论群组A");
        assertEquals("群组名称最多16个字", ShadowToast.getTextOfLatestToast());
        assertFalse(rename.isFinishing());
        assertEquals("信息工程学院指导教师群", groupName("1202"));
    }

    @Test
    public void keepingTheNameSavesNothing() {
        MsgGroupChangeNameActivity rename = openRename();

        // The server's name is changed behind the screen. If the save sent the name it opened
        // with, the server would read "信息工程学院指导教师群" again. Because it still reads "改过的名称" after
        // idling, the screen finished without sending anything.
        app.server.state().find("imGroups", "id", "1202").addProperty("name", "改过的名称");
        save(rename, "信息工程学院指导教师群");
        assertTrue(rename.isFinishing());
        app.idle();
        assertEquals("改过的名称", groupName("1202"));
    }
}
