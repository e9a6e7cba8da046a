/*
 * Robolectric tests of the notice flows, driven through the real screens against the app rule's
 * in-process server. The manager tests write a notice with writeAndGoOn, open a recipient type
 * with openType and pick rows in the college and major pickers, and these picks accumulate in
 * SelectDataCache. The tests then check the published notice in the server's state. The teacher
 * test opens the list, the detail and the delete dialog, and checks that the server record and the
 * list row are both gone. Every test starts from an emptied cache because of the @Before hook.
 */
package com.velrania.teacher.module.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.notice.cache.SelectDataCache;
import com.velrania.teacher.module.notice.ui.NoticeDetailActivity;
import com.velrania.teacher.module.notice.ui.NoticeListActivity;
import com.velrania.teacher.module.notice.ui.NoticePublishActivity;
import com.velrania.teacher.module.notice.ui.NoticeWriteActivity;
import com.velrania.teacher.module.notice.ui.SelectCollegeActivity;
import com.velrania.teacher.module.notice.ui.SelectMajorActivity;
import com.velrania.teacher.module.notice.ui.SelectedListActivity;
import com.velrania.teacher.module.notice.ui.SelectedStudentFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * J32: a manager writes a notice, picks its recipients in the college → major → class tree and the
 * advisers/managers/students tabs, reviews them and publishes it. J33: a teacher's own notices: the
 * list, the detail, delete.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobTest {

    /**
     * The rule supplies the context, the login helpers, the screen starter, the idle and wait
     * loops, and the server whose stored state the assertions read.
     */
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Without this, recipients picked in one test, or a draft saved by
     * draftIsKeptUntilTheEditorIsLeft, would show up in the next test's pickers or editor.
     */
    @Before
    public void clearSelection() {
        // the picked recipients and the draft live in static fields and preferences
        SelectDataCache.clearCache(app.context);
    }

    /** Notices are published by managers (the work tab's 发公告 tile is theirs): teacher02. */
    private void loginManager() {
        // Explicit credentials, unlike app.login() with no arguments; the published notice's uid
        // is later expected to be 10002.
        app.login("teacher02", "654321");
    }

    @Test
    public void publishedNoticeReachesThePickedStudentsAndAdvisers() {
        loginManager();
        // By the time this returns, the publish screen has loaded its three recipient types, so
        // openType can find the rows by name.
        NoticePublishActivity publish = writeAndGoOn("实习安全提醒", "外出实习请注意交通安全。");
        SelectCollegeActivity students = openType(publish, "学生");
        // The college picker's header names the school before any college is opened.
        assertEquals("江城职业技术学院", ((TextView) students.findViewById(R.id.tv_name)).getText().toString());
        SelectMajorActivity majors = openCollege(students, "信息工程学院");
        pick(majors, "软件技术");
        // Taps the major screen's right-hand title action before moving on to a second recipient
        // type on the same publish screen.
        majors.findViewById(R.id.tv_right).performClick();
        SelectCollegeActivity advisers = openType(publish, "指导老师");
        pick(advisers, "信息工程学院");
        app.idle();
        // The chosen-recipients link only shows once something has been picked.
        assertEquals(View.VISIBLE, publish.findViewById(R.id.tv_selected).getVisibility());

        publish.findViewById(R.id.btn_publish).performClick();
        // Publishing is asynchronous; the screen finishing is the signal that the server has taken
        // the notice.
        app.waitFor(publish::isFinishing);
        // New notices are appended, so the last entry of the server's list is the one just
        // published.
        JsonObject notice = notices().get(notices().size() - 1).getAsJsonObject();
        assertEquals("实习安全提醒", notice.get("title").getAsString());
        assertEquals("10002", notice.get("uid").getAsString());
        JsonArray receivers = notice.getAsJsonArray("receivers");
        // Five receivers: the four students under 软件技术 plus adviser 10001, picked through the
        // whole 信息工程学院 college on the advisers' tab.
        assertEquals(5, receivers.size());
        for (String uid : new String[]{"20001", "20002", "20004", "20005", "10001"}) {
            assertTrue(uid, receivers.contains(new JsonPrimitive(uid)));
        }
        // A successful publish also resets the selection cache, so the next notice starts with
        // nothing picked.
        assertFalse(SelectDataCache.isDataLoaded());
    }

    @Test
    public void treeSelectionFollowsParentsAndChildrenAndCanBeRemoved() {
        loginManager();
        NoticePublishActivity publish = writeAndGoOn("周记提醒", "请按时提交周记。");
        SelectCollegeActivity students = openType(publish, "学生");
        SelectMajorActivity majors = openCollege(students, "信息工程学院");
        pick(majors, "软件技术");
        // Picking one major marks only that major (1101); its college (11) stays unmarked.
        assertFalse(SelectDataCache.getDataById(3, "11").isSelected());
        assertTrue(SelectDataCache.getDataById(3, "1101").isSelected());
        pick(majors, "计算机网络技术");
        // Once the college's second major is picked too, the college itself becomes selected, and
        // the ids sent collapse to the single college, "[11]".
        assertTrue(SelectDataCache.getDataById(3, "11").isSelected());
        assertEquals("[11]", SelectDataCache.getStudentIdsJson());

        // The select circle on the college screen's header picks the whole school, so the ids
        // collapse again, to "[1]", and other colleges' majors such as 1211 become selected.
        students.findViewById(R.id.iv_choose).performClick();
        app.idle();
        assertTrue(SelectDataCache.getDataById(3, "1211").isSelected());
        assertEquals("[1]", SelectDataCache.getStudentIdsJson());

        publish.findViewById(R.id.tv_selected).performClick();
        // The tap only queues an intent; app.start launches the screen from it.
        SelectedListActivity selected = app.start(SelectedListActivity.class, shadowOf(publish).getNextStartedActivity());
        app.idle();
        RecyclerView list = visibleList(selected);
        // The students' tab lists eight picked rows. Deleting the first, after the confirm dialog,
        // leaves three, and the ids shrink to the remaining college, "[12]".
        assertEquals(8, list.getAdapter().getItemCount());
        app.rows(list).get(0).findViewById(R.id.iv_delete).performClick();
        confirm();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("[12]", SelectDataCache.getStudentIdsJson());
    }

    @Test
    public void draftIsKeptUntilTheEditorIsLeft() {
        loginManager();
        // The controller is built by hand so the test can drive the lifecycle down to destroy
        // itself.
        ActivityController<NoticeWriteActivity> first = Robolectric.buildActivity(NoticeWriteActivity.class, new Intent()).setup();
        ((EditText) first.get().findViewById(R.id.et_title)).setText("放假通知");
        ((EditText) first.get().findViewById(R.id.et_content)).setText("清明节放假三天。");
        // Walking through pause, save, stop and destroy is what stores the draft; the next editor
        // is expected to restore it.
        first.pause().saveInstanceState(new Bundle()).stop().destroy();

        NoticeWriteActivity again = app.start(NoticeWriteActivity.class, new Intent());
        assertEquals("放假通知", ((EditText) again.findViewById(R.id.et_title)).getText().toString());
        assertEquals("清明节放假三天。", ((EditText) again.findViewById(R.id.et_content)).getText().toString());
        // Backing out asks for confirmation; confirming discards the draft, so the fresh editor
        // started next opens empty.
        again.findViewById(R.id.lly_back).performClick();
        confirm();
        assertTrue(again.isFinishing());

        NoticeWriteActivity fresh = app.start(NoticeWriteActivity.class, new Intent());
        assertEquals("", ((EditText) fresh.findViewById(R.id.et_title)).getText().toString());
    }

    @Test
    public void emptyTitleOrBodyIsRefused() {
        loginManager();
        NoticeWriteActivity write = app.start(NoticeWriteActivity.class, new Intent());
        ((EditText) write.findViewById(R.id.et_content)).setText("正文");
        // The title is checked first; with it blank the body is never looked at, and the toast
        // names the title.
        write.findViewById(R.id.tv_right).performClick();
        app.idle();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        ((EditText) write.findViewById(R.id.et_title)).setText("标题");
        ((EditText) write.findViewById(R.id.et_content)).setText("  ");
        write.findViewById(R.id.tv_right).performClick();
        app.idle();
        assertEquals("请输入公告内容", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt starts the publish screen.
        assertNull(shadowOf(write).getNextStartedActivity());
    }

    @Test
    public void myNoticeOpensAndIsDeleted() {
        // The default teacher owns one notice, 601, in the server's data.
        app.login();
        // nothing in the app starts the list: it is opened directly
        NoticeListActivity list = app.start(NoticeListActivity.class, new Intent());
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // The list loads asynchronously; the wait ends once the single notice is shown.
        app.waitFor(() -> recycler.getAdapter().getItemCount() == 1);
        assertEquals("实习周记提交提醒", ((TextView) app.rows(recycler).get(0).findViewById(R.id.tv_title)).getText().toString());

        app.rows(recycler).get(0).findViewById(R.id.rly).performClick();
        NoticeDetailActivity detail = app.start(NoticeDetailActivity.class, shadowOf(list).getNextStartedActivity());
        TextView title = detail.findViewById(R.id.tv_notice_title);
        // The detail fills its title from the server, so the test waits until it is non-empty.
        app.waitFor(() -> title.getText().length() > 0);
        assertEquals("实习周记提交提醒", title.getText().toString());
        assertEquals("删除", ((TextView) detail.findViewById(R.id.tv_right)).getText().toString());

        detail.findViewById(R.id.tv_right).performClick();
        confirm();
        app.waitFor(detail::isFinishing);
        // The delete removes the record from the server, and the list it came from is emptied as
        // well.
        assertNull(app.server.state().find("notices", "id", "601"));
        assertEquals(0, recycler.getAdapter().getItemCount());
    }

    /** Types the notice and taps 下一步, as the work tab's 发公告 opens the editor; the recipient types are in. */
    private NoticePublishActivity writeAndGoOn(String title, String content) {
        // Started with an empty intent, as from the work tab.
        NoticeWriteActivity write = app.start(NoticeWriteActivity.class, new Intent());
        ((EditText) write.findViewById(R.id.et_title)).setText(title);
        ((EditText) write.findViewById(R.id.et_content)).setText(content);
        write.findViewById(R.id.tv_right).performClick();
        NoticePublishActivity publish = app.start(NoticePublishActivity.class, shadowOf(write).getNextStartedActivity());
        RecyclerView types = publish.findViewById(R.id.recycler_view);
        // Three recipient types: students, advisers and managers.
        app.waitFor(() -> types.getAdapter().getItemCount() == 3);
        return publish;
    }

    /** Taps a recipient type; the school's tree comes in first, then its picker opens. */
    private SelectCollegeActivity openType(NoticePublishActivity publish, String type) {
        for (View row : app.rows(publish.findViewById(R.id.recycler_view))) {
            // Clicks every row whose name matches, without stopping at the first.
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals(type)) row.findViewById(R.id.rly).performClick();
        }
        // peek leaves the intent queued, so the getNextStartedActivity below still finds it.
        app.waitFor(() -> shadowOf(publish).peekNextStartedActivity() != null);
        return app.start(SelectCollegeActivity.class, shadowOf(publish).getNextStartedActivity());
    }

    private SelectMajorActivity openCollege(SelectCollegeActivity colleges, String name) {
        // Tapping the college's row, not its circle, drills into that college's majors.
        row(colleges, name).findViewById(R.id.lly).performClick();
        return app.start(SelectMajorActivity.class, shadowOf(colleges).getNextStartedActivity());
    }

    /** Taps the select circle of the named row. */
    private void pick(Activity screen, String name) {
        row(screen, name).findViewById(R.id.iv_choose).performClick();
        // Lets the selection update its rows before the next assertion.
        app.idle();
    }

    private View row(Activity screen, String name) {
        for (View row : app.rows(screen.findViewById(R.id.recycler_view))) {
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals(name)) return row;
        }
        // Fails the test with the missing name instead of returning null.
        throw new AssertionError("no row " + name);
    }

    /** Taps the positive button of the dialog on screen. */
    private void confirm() {
        // Only the most recently shown dialog is used, so this must follow the tap that opened it.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        app.idle();
    }

    /** The list of the students' tab of the chosen-recipients screen. */
    private RecyclerView visibleList(SelectedListActivity selected) {
        // Switches to the third tab without animation, so its fragment is created when idle is
        // run.
        selected.<ViewPager>findViewById(R.id.viewpager).setCurrentItem(2, false);
        app.idle();
        RecyclerView found = null;
        // Returns null if no students' fragment is attached.
        for (Fragment fragment : selected.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectedStudentFragment) {
                found = fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        return found;
    }

    private JsonArray notices() {
        // The notices as stored by the server, not as any screen shows them.
        return app.server.state().list("notices");
    }
}
