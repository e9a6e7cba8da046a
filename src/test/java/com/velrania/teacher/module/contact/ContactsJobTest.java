/*
 * Runs the contacts screens as user 10001 on a 1600dp-high screen. msgTab logs in, starts
 * HomeActivity and switches to the msg tab; openContacts goes on to ContactsActivity and waits for
 * its friend header. Each move to another screen takes the intent the current one recorded and
 * launches it through next. User rows are found by walking the view tree for a rly_chat_contact
 * with the matching nickname. Follows and the blacklist are read from user 10001's arrays in the
 * server state.
 */
package com.velrania.teacher.module.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonPrimitive;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.Probe;
import com.velrania.teacher.R;
import com.velrania.teacher.module.contact.ui.ChatBlackActivity;
import com.velrania.teacher.module.contact.ui.ChatCareMeActivity;
import com.velrania.teacher.module.contact.ui.ChatCareThemActivity;
import com.velrania.teacher.module.contact.ui.ChatSearchContactActivity;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.home.ui.PersonOtherActivity;
import com.velrania.teacher.module.home.ui.PersonOtherMoreActivity;
import com.velrania.teacher.module.msg.ui.ContactsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * J43: the contacts page from the msg tab (friends who follow each other, the counts of groups,
 * fans, follows, classes and the blacklist), the fans and follow lists, finding a user to follow;
 * a blacklisted user leaves the contacts and the search until taken off the blacklist.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ContactsJobTest {

    @Rule
    public final AppRule app = new AppRule();

    private HomeActivity msgTab() {
        app.login();
        HomeActivity home = app.start(HomeActivity.class, null);
        home.findViewById(R.id.rb_msg).performClick();
        // Idling lets the tab switch finish before its buttons are tapped.
        app.idle();
        return home;
    }

    private ContactsActivity openContacts() {
        HomeActivity home = msgTab();
        home.findViewById(R.id.iv_contacts).performClick();
        ContactsActivity contacts = app.start(ContactsActivity.class, shadowOf(home).getNextStartedActivity());
        // The header text carries the count of friends who follow each other, one at the start.
        app.waitFor(() -> Probe.texts(contacts).contains("通讯录好友(1位)"));
        return contacts;
    }

    /**
     * Robolectric only records the intent, so this launches the screen it names, typed to the
     * class given.
     */
    private <T extends Activity> T next(Activity from, Class<T> screen) {
        return app.start(screen, shadowOf(from).getNextStartedActivity());
    }

    /** Taps the follow button in the row of the user named. */
    private static void tapStateOf(Activity screen, String name) {
        View row = rowOf(screen.getWindow().getDecorView(), name);
        // Some rows attach the click to lly_state and others to iv_state; whichever has a listener
        // is tapped.
        View state = row.findViewById(R.id.lly_state).hasOnClickListeners()
                ? row.findViewById(R.id.lly_state) : row.findViewById(R.id.iv_state);
        state.performClick();
    }

    private static View rowOf(View view, String name) {
        // Depth-first, in child order: the first matching row wins, and null is returned when none
        // matches. contentEquals compares the nickname's CharSequence directly.
        if (view.getId() == R.id.rly_chat_contact
                && name.contentEquals(((TextView) view.findViewById(R.id.tv_nick)).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = rowOf(((ViewGroup) view).getChildAt(i), name);
                if (row != null) return row;
            }
        }
        return null;
    }

    private boolean follows(String uid) {
        return app.server.state().user("10001").getAsJsonArray("follows").contains(new JsonPrimitive(uid));
    }

    @Test
    public void contactsShowTheCountsAndFriendsAndFollowAFanBack() {
        ContactsActivity contacts = openContacts();
        List<String> shown = Probe.texts(contacts);
        // Probe.texts lists the texts in screen order, so each count is the text right after its
        // label, such as "3" after 关注我的.
        assertEquals("2", shown.get(shown.indexOf("我的群组") + 1));
        assertEquals("3", shown.get(shown.indexOf("关注我的") + 1));
        assertEquals("1", shown.get(shown.indexOf("我关注的") + 1));
        // a teacher (roleType 4/5) has no class row
        assertFalse(shown.contains("我的班级"));
        assertEquals("0", shown.get(shown.indexOf("黑名单管理") + 1));
        assertTrue(shown.contains("相互关注"));

        Probe.tap(contacts, "关注我的");
        ChatCareMeActivity fans = next(contacts, ChatCareMeActivity.class);
        app.waitFor(() -> Probe.texts(fans).contains("陈静"));
        // Following 陈静 back adds 20002 to the follows. The 我关注的 list then shows 陈静 next to 李明, who
        // was followed before.
        tapStateOf(fans, "陈静");
        app.waitFor(() -> follows("20002"));

        Probe.tap(contacts, "我关注的");
        ChatCareThemActivity following = next(contacts, ChatCareThemActivity.class);
        app.waitFor(() -> Probe.texts(following).contains("陈静"));
        assertTrue(Probe.texts(following).contains("李明"));
    }

    @Test
    public void findAUserAndFollowThem() {
        HomeActivity home = msgTab();
        home.findViewById(R.id.iv_add_person).performClick();
        ChatSearchContactActivity search = next(home, ChatSearchContactActivity.class);
        ((EditText) search.findViewById(R.id.et_content)).setText("赵强");
        search.findViewById(R.id.rly_search).performClick();
        // The school name appears only in a result row, so it marks that the search has answered.
        app.waitFor(() -> Probe.texts(search).contains("江城职业技术学院"));

        // Following 赵强 turns the row into 相互关注, since he follows the teacher already, and adds
        // 10002 on the server.
        tapStateOf(search, "赵强");
        // 赵强 follows the teacher already
        app.waitFor(() -> Probe.texts(search).contains("相互关注"));
        assertTrue(follows("10002"));
    }

    @Test
    public void aBlacklistedUserLeavesTheContactsAndTheSearch() {
        ContactsActivity contacts = openContacts();
        Probe.tap(contacts, "李明");
        PersonOtherActivity page = next(contacts, PersonOtherActivity.class);
        app.waitFor(() -> Probe.texts(page).contains("昵称：李明"));
        page.findViewById(R.id.tv_right).performClick();
        PersonOtherMoreActivity more = next(page, PersonOtherMoreActivity.class);
        // The sb switch on the other user's more screen puts 20001 on the blacklist, and his
        // follow is gone too.
        more.findViewById(R.id.sb).performClick();
        app.waitFor(() -> app.server.state().user("10001").getAsJsonArray("blacklist").contains(new JsonPrimitive("20001")));
        assertFalse(follows("20001"));

        // The contacts page updates itself: the friend count drops to 0 and 李明 disappears.
        app.waitFor(() -> Probe.texts(contacts).contains("通讯录好友(0位)"));
        assertFalse(Probe.texts(contacts).contains("李明"));
        Probe.tap(contacts, "黑名单管理");
        ChatBlackActivity blacklist = next(contacts, ChatBlackActivity.class);
        app.waitFor(() -> Probe.texts(blacklist).contains("李明"));

        // A new search screen is started with no intent; searching for a blacklisted user shows
        // the empty view and no result row.
        ChatSearchContactActivity search = app.start(ChatSearchContactActivity.class, null);
        ((EditText) search.findViewById(R.id.et_content)).setText("李明");
        search.findViewById(R.id.rly_search).performClick();
        app.waitFor(() -> search.findViewById(R.id.lly_empty).getVisibility() == View.VISIBLE);
        assertFalse(Probe.texts(search).contains("江城职业技术学院"));

        // taken off the blacklist, he is found again
        tapStateOf(blacklist, "李明");
        // Taking 李明 off the blacklist needs a confirm dialog. After that, the same search on the
        // open screen finds him again.
        Probe.tapInDialog("确定");
        app.waitFor(() -> app.server.state().user("10001").getAsJsonArray("blacklist").isEmpty());
        search.findViewById(R.id.rly_search).performClick();
        app.waitFor(() -> Probe.texts(search).contains("江城职业技术学院"));
    }
}
