/*
 * Drives two message screens: a chat started from another user's page must later appear in the
 * conversation list, and the recruitment assistant shows only its title. The chat test passes
 * through the profile and chat screens first, so the conversation exists before the list screen is
 * started.
 */
package com.velrania.user.module.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrania.teacher.AppRule;
import com.velrania.teacher.Probe;
import com.velrania.teacher.R;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.home.ui.PersonOtherActivity;
import com.velrania.teacher.module.msg.ui.ChatActivity;
import com.velrania.user.module.msg.ui.ChatConversationActivity;
import com.velrania.user.module.msg.ui.MsgRecruitAssiActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The older version's message screens: the conversation list of the IM client, and the
 * recruitment assistant, which loads nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class UserMsgJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void aChatShowsInTheConversationList() {
        // A logged-in user and the home screen come first, before the other user's page is opened.
        app.login();
        app.start(HomeActivity.class, null);
        PersonOtherActivity other = app.start(PersonOtherActivity.class,
                new Intent(app.context, PersonOtherActivity.class).putExtra("ID", "20001"));
        // The profile loads from the server; its nickname line shows it has arrived.
        app.waitFor(() -> Probe.texts(other).contains("昵称：李明"));
        other.findViewById(R.id.lly_talk).performClick();
        ChatActivity chat = app.start(ChatActivity.class, shadowOf(other).getNextStartedActivity());
        app.waitFor(() -> Probe.texts(chat).contains("李明"));
        // The message goes into the EditText inside the chat's input menu.
        Probe.find(chat.findViewById(R.id.input_menu), EditText.class).setText("明天交周志");
        Probe.tap(chat, "发送");
        // Idling lets the send finish before the conversation list is opened.
        app.idle();

        ChatConversationActivity conversations = app.start(ChatConversationActivity.class, null);
        assertEquals(View.GONE, conversations.findViewById(R.id.lly_empty).getVisibility());
        // The row shows the IM user name s20001 of user 20001 and the last message sent.
        assertTrue(Probe.texts(conversations).contains("s20001"));
        assertTrue(Probe.texts(conversations).contains("明天交周志"));
        // a tap opens the page of the person the IM user name belongs to
        ListView rows = Probe.find(conversations.findViewById(R.id.fly_content), ListView.class);
        // Clicking row 0 opens the profile with ID 20001, the user behind that IM name.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        assertEquals("20001", Probe.opened(app, PersonOtherActivity.class).getStringExtra("ID"));
    }

    @Test
    public void recruitAssistantShowsItsTitleAndNoRows() {
        MsgRecruitAssiActivity assistant = app.start(MsgRecruitAssiActivity.class, null);
        assertEquals("招聘助手", ((TextView) assistant.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = assistant.findViewById(R.id.recycler_view);
        // The assistant's list adapter has no rows.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
