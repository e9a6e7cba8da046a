/*
 * A single test loads the invitation list, checks the inviter and title on its one row, then
 * follows the row to the topic screen. The topic is started from the intent the list fired, so the
 * ID it carries must load topic 801 with its head and one answer.
 */
package com.velrania.teacher.module.topic_invite;

import static com.velrania.teacher.Probe.opened;
import static com.velrania.teacher.Probe.row;
import static com.velrania.teacher.Probe.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.topic.ui.QuestionActivity;
import com.velrania.teacher.module.topic_invite.ui.MsgTopicInviteListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J49: the teacher's topic invitations list who asked for which topic, and opens the topic.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicInvitationsJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void anInvitationOpensItsTopic() {
        app.login();
        MsgTopicInviteListActivity invitations = app.start(MsgTopicInviteListActivity.class, new Intent());
        RecyclerView list = invitations.findViewById(R.id.recycler_view);
        // One invitation in the seeded state, with the same topic title the topic screen shows
        // later.
        app.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("李明邀请你回答", text(row(list, 0), R.id.tv_nick));
        assertEquals("实习期间如何平衡工作与学习？", text(row(list, 0), R.id.tv_title));

        row(list, 0).findViewById(R.id.lly_question).performClick();
        // opened() fetches the recorded intent, so this checks that the list passed a usable topic
        // ID.
        QuestionActivity topic = app.start(QuestionActivity.class, opened(app, QuestionActivity.class));
        RecyclerView rows = topic.findViewById(R.id.recycler_view);
        app.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("实习期间如何平衡工作与学习？", text(row(rows, 0), R.id.tv_title));
    }
}
