package com.velrania.teacher.module.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.velrania.teacher.AppRule;
import com.velrania.teacher.Probe;
import com.velrania.teacher.R;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.home.ui.PersonOtherActivity;
import com.velrania.teacher.module.msg.ui.ChatActivity;
import com.velrania.teacher.module.msg.ui.MsgGroupActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * J36: chatting with a user from their page and in one of the teacher's groups, through the IM
 * client (the EaseUI stand-in): text and emoji sent show in the conversation and in the msg tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {

    @Rule
    public final AppRule app = new AppRule();

    private HomeActivity home;

    private void openHome() {
        app.login();
        home = app.start(HomeActivity.class, null);
        app.idle();
    }

    /** Types the text, picks the emoji at that place of the emoji menu if any, and sends. */
    private void send(ChatActivity chat, String text, int emoji) {
        EditText input = Probe.find(chat.findViewById(R.id.input_menu), EditText.class);
        input.setText(text);
        input.setSelection(text.length());
        if (emoji >= 0) {
            Probe.tap(chat, "表情");
            GridView emojis = Probe.find(chat.findViewById(R.id.input_menu), GridView.class);
            emojis.performItemClick(null, emoji, emoji);
        }
        Probe.tap(chat, "发送");
        app.idle();
    }

    /**
     * The msg tab, once the IM client has answered its conversation list (asked 0.5 s after the server's) with
     * this last message: the conversation's name alone may already show on another tab.
     */
    private void msgTab(String lastMessage) {
        home.findViewById(R.id.rb_msg).performClick();
        app.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return Probe.texts(home).contains(lastMessage);
        });
    }

    @Test
    public void chatWithAUserFromTheirPage() {
        openHome();
        Intent page = new Intent(app.context, PersonOtherActivity.class).putExtra("ID", "20001");
        PersonOtherActivity other = app.start(PersonOtherActivity.class, page);
        app.waitFor(() -> Probe.texts(other).contains("昵称：李明"));
        other.findViewById(R.id.lly_talk).performClick();
        ChatActivity chat = app.start(ChatActivity.class, shadowOf(other).getNextStartedActivity());
        app.waitFor(() -> Probe.texts(chat).contains("李明"));

        send(chat, "李明，周志写得不错", -1);
        send(chat, "继续加油", 1);
        assertTrue(Probe.texts(chat).contains("李明，周志写得不错"));
        assertTrue(Probe.texts(chat).contains("继续加油[:D]"));

        msgTab("王芳：继续加油[:D]");
        assertTrue(Probe.texts(home).contains("李明"));
        assertTrue(Probe.texts(home).contains("王芳：继续加油[:D]"));
    }

    @Test
    public void chatInAGroup() {
        openHome();
        MsgGroupActivity groups = app.start(MsgGroupActivity.class, new Intent().putExtra("DATA", 2));
        app.waitFor(() -> Probe.texts(groups).contains("软件2101班实习群(3)"));
        Probe.tap(groups, "软件2101班实习群(3)");
        Intent intent = shadowOf(groups).getNextStartedActivity();
        ChatActivity chat = app.start(ChatActivity.class, intent);
        assertEquals("软件2101班实习群(3)", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());

        send(chat, "各位同学注意按时提交周志", -1);
        assertTrue(Probe.texts(chat).contains("各位同学注意按时提交周志"));

        msgTab("王芳：各位同学注意按时提交周志");
        assertTrue(Probe.texts(home).contains("软件2101班实习群"));
        assertTrue(Probe.texts(home).contains("王芳：各位同学注意按时提交周志"));
    }
}
