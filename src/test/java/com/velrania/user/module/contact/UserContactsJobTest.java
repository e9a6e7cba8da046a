/*
 * Tests of the older contact screens against the rule's server. They read rows as the flat list of
 * texts from Probe.texts, so asserts depend on the order of text views. A tall screen config keeps
 * more rows laid out. Following is checked on screen and in the follows array of user 10001.
 */
package com.velrania.user.module.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.Probe;
import com.velrania.teacher.R;
import com.velrania.teacher.module.msg.ui.ChatActivity;
import com.velrania.user.module.contact.ui.ChatClassActivity;
import com.velrania.user.module.contact.ui.ChatContactListActivity;
import com.velrania.user.module.contact.ui.ChatMyClassActivity;
import com.velrania.user.module.contact.ui.ChatNewFriendActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/**
 * The older version's contact screens: the adviser's classes and a class's students, the follow and
 * fans tabs, new friends (fans not followed back); following from them changes whom the user follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class UserContactsJobTest {

    @Rule
    public final AppRule app = new AppRule();

    /**
     * JsonArray.contains compares elements with equals, so a uid stored as a number would not
     * match this string primitive.
     */
    private boolean follows(String uid) {
        return app.server.state().user("10001").getAsJsonArray("follows").contains(new JsonPrimitive(uid));
    }

    @Test
    public void myClassesThenAClassStudentsAndFollowOne() {
        app.login();
        ChatMyClassActivity classes = app.start(ChatMyClassActivity.class, null);
        app.waitFor(() -> Probe.texts(classes).contains("网络2101班"));
        List<String> shown = Probe.texts(classes);
        // The student count is the second text after the class name: 3 for the first class, 2 for
        // the second.
        assertEquals("3", shown.get(shown.indexOf("软件2101班") + 2));
        assertEquals("2", shown.get(shown.indexOf("网络2101班") + 2));

        Probe.tap(classes, "软件2101班");
        Intent intent = shadowOf(classes).getNextStartedActivity();
        ChatClassActivity students = app.start(ChatClassActivity.class, intent);
        TextView title = students.findViewById(R.id.tv_title);
        // The title shows the class name with its student count, once the class has loaded.
        app.waitFor(() -> "软件2101班(3)".contentEquals(title.getText()));
        assertTrue(Probe.texts(students).contains("李明"));
        assertTrue(Probe.texts(students).contains("相互关注"));

        // the first to follow is 陈静, who follows the teacher: her row turns mutual
        Probe.tap(students, "加关注");
        // Two mutual rows: the one already there, plus the student whose row changes after the
        // follow.
        app.waitFor(() -> Collections.frequency(Probe.texts(students), "相互关注") == 2);
        assertTrue(follows("20002"));
    }

    @Test
    public void myClassesLoadTheNextTwentyAtTheEnd() {
        // 18 more classes of the adviser: 22 in all, a page of 20 and one of 2
        JsonArray users = app.server.state().list("users");
        // For i from 0 to 17 this adds uid 299010 with class 9910 and name 测试10班, through uid
        // 299027 with class 9927 and name 测试27班.
        for (int i = 0; i < 18; i++) {
            JsonObject student = app.server.state().user("20004").deepCopy();
            student.addProperty("uid", "2990" + (10 + i));
            student.addProperty("classId", "99" + (10 + i));
            student.addProperty("className", "测试" + (10 + i) + "班");
            users.add(student);
        }
        app.login();
        ChatMyClassActivity classes = app.start(ChatMyClassActivity.class, null);
        RecyclerView list = classes.findViewById(R.id.recycler_view);
        app.waitFor(() -> Probe.texts(classes).contains("测试10班"));
        // Scrolling to the last row of the first page loads the next one. 20 + 2 gives 22.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        app.waitFor(() -> list.getAdapter().getItemCount() == 22);
        app.rows(list);
        // The first class shows once, so the second page added new rows only.
        assertEquals(1, Collections.frequency(Probe.texts(classes), "软件2101班"));
        assertTrue(Probe.texts(classes).contains("测试27班"));
    }

    @Test
    public void followAndFansTabsOpenAChat() {
        app.login();
        ChatContactListActivity lists = app.start(ChatContactListActivity.class, null);
        app.waitFor(() -> Probe.texts(lists).contains("李明"));
        // The follow tab opens first and lists only followed users.
        assertFalse(Probe.texts(lists).contains("陈静"));

        // tv_for_me switches to the fans tab.
        lists.findViewById(R.id.tv_for_me).performClick();
        app.waitFor(() -> Probe.texts(lists).contains("陈静"));
        assertTrue(Probe.texts(lists).contains("赵强"));
        Probe.tap(lists, "陈静");
        Intent chat = shadowOf(lists).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat member id is the uid with an s in front.
        assertEquals("s20002", chat.getStringExtra("EXTRA_MEMBER_ID"));
    }

    @Test
    public void newFriendsAreFansNotFollowedBack() {
        app.login();
        ChatNewFriendActivity friends = app.start(ChatNewFriendActivity.class, null);
        TextView title = friends.findViewById(R.id.tv_title);
        // The two fans not followed back.
        app.waitFor(() -> "新的朋友(2)".contentEquals(title.getText()));
        assertTrue(Probe.texts(friends).contains("陈静"));
        assertFalse(Probe.texts(friends).contains("李明"));

        // the first row is 赵强: following him takes him off the list
        Probe.tap(friends, "加关注");
        app.waitFor(() -> !Probe.texts(friends).contains("赵强"));
        // 10002 is the uid of the row just followed.
        assertTrue(follows("10002"));
    }
}
