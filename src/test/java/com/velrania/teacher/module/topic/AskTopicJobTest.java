/*
 * Tests asking a topic and inviting people to answer. One test checks that an inline image is
 * deleted as a whole. The main test posts a topic, finds its id in the server state, invites from
 * the success page's suggestions, then from the followed, same-school and teacher tabs of the
 * invite page. The last test checks an empty send, a tap that deselects, and a person picked twice
 * through search. invitees() gathers the uids recorded for a question in insertion order, and
 * list() finds a tab's recycler by fragment class after idling.
 */
package com.velrania.teacher.module.topic;

import static com.velrania.teacher.Probe.opened;
import static com.velrania.teacher.Probe.own;
import static com.velrania.teacher.Probe.row;
import static com.velrania.teacher.Probe.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.topic.ui.WriteQuesActivity;
import com.velrania.teacher.module.topic.ui.WriteQuesSuccessActivity;
import com.velrania.teacher.module.topic_invite.ui.InviteSearchActivity;
import com.velrania.teacher.module.topic_invite.ui.QuesInviteActivity;
import com.velrania.teacher.module.topic_invite.ui.SameFragment;
import com.velrania.teacher.module.topic_invite.ui.TeacherFragment;
import com.velrania.user.module.topic.ui.MyFollowFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * J47: the teacher asks a topic, invites a suggested person at once, then opens the invite page and
 * invites people picked from the followed, same-school and teacher tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class AskTopicJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void deletingPartOfAnImageRemovesTheImage() throws Exception {
        WriteQuesActivity write = app.start(WriteQuesActivity.class, new Intent());
        EditText content = write.findViewById(R.id.et_content);
        // A real 8 by 8 PNG in the cache directory is needed so the img tag can load into an
        // ImageSpan.
        File png = new File(app.context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        content.setText("实习照片<img src=\"" + png + "\"/>");
        // The span is awaited rather than assumed right after setText.
        app.waitFor(() -> content.getText().getSpans(0, content.length(), ImageSpan.class).length == 1);

        // Deleting only the last character, which belongs to the image's placeholder, must take
        // the whole image away and leave just the text before it.
        content.getText().delete(content.length() - 1, content.length());
        assertEquals("实习照片", content.getText().toString());
    }

    @Test
    public void askATopicAndInviteAnswerers() {
        app.login();
        WriteQuesActivity write = app.start(WriteQuesActivity.class, new Intent());
        ((EditText) write.findViewById(R.id.et_title)).setText("顶岗实习怎么写周志");
        ((EditText) write.findViewById(R.id.et_content)).setText("每周要写满300字，大家都写些什么？");
        // tv_right posts the topic; the success screen is then expected as the next opened
        // activity.
        write.findViewById(R.id.tv_right).performClick();
        Intent posted = opened(app, WriteQuesSuccessActivity.class);
        // The topic is found by its title; its uid must be 10001, the teacher logged in by
        // default.
        JsonObject topic = app.server.state().find("topics", "questionTitle", "顶岗实习怎么写周志");
        assertEquals("10001", topic.get("uid").getAsString());
        String id = topic.get("questionId").getAsString();

        WriteQuesSuccessActivity success = app.start(WriteQuesSuccessActivity.class, posted);
        RecyclerView suggested = success.findViewById(R.id.rv);
        // the people followed, the school's teachers but oneself, and the entry to the invite page
        app.waitFor(() -> suggested.getAdapter().getItemCount() == 3);
        assertEquals("李明", text(row(suggested, 0), R.id.tv_name));
        row(suggested, 0).findViewById(R.id.btn_invite).performClick();
        // The button text changes only once the invite request has returned.
        app.waitFor(() -> text(row(suggested, 0), R.id.btn_invite).equals("已邀请"));
        // Only the suggested person has been invited so far.
        assertEquals("[\"20001\"]", invitees(id).toString());

        // The third row is the entry to the invite page.
        row(suggested, 2).findViewById(R.id.lly).performClick();
        QuesInviteActivity invite = app.start(QuesInviteActivity.class, opened(app, QuesInviteActivity.class));
        RecyclerView follows = list(invite, MyFollowFragment.class);
        app.waitFor(() -> follows.getAdapter().getItemCount() == 1);
        assertEquals("李明", text(row(follows, 0), R.id.tv_nick));
        row(follows, 0).findViewById(R.id.rly).performClick();
        RecyclerView same = list(invite, SameFragment.class);
        // The same-school tab lists eight people; the third is picked.
        app.waitFor(() -> same.getAdapter().getItemCount() == 8);
        row(same, 2).findViewById(R.id.rly).performClick();
        RecyclerView teachers = list(invite, TeacherFragment.class);
        app.waitFor(() -> teachers.getAdapter().getItemCount() == 1);
        row(teachers, 0).findViewById(R.id.rly).performClick();
        // One person is picked from each of the three tabs, so the selection holds three.
        assertEquals(3, ((RecyclerView) invite.findViewById(R.id.rv_headers)).getAdapter().getItemCount());
        own(invite, R.id.btn_invite).performClick();
        app.waitFor(invite::isFinishing);

        // Uids come in the order the records were added, so the success page's invite comes first.
        assertEquals("[\"20001\",\"10002\",\"20002\"]", invitees(id).toString());
    }

    @Test
    public void theSelectionHoldsEachPersonOnceAndIsNeverSentEmpty() {
        app.login();
        // The question id 801 is passed straight in the DATA extra.
        QuesInviteActivity invite = app.start(QuesInviteActivity.class, new Intent().putExtra("DATA", "801"));
        RecyclerView same = list(invite, SameFragment.class);
        RecyclerView selected = invite.findViewById(R.id.rv_headers);
        app.waitFor(() -> same.getAdapter().getItemCount() == 8);

        own(invite, R.id.btn_invite).performClick();
        // With nothing selected the send only raises this toast.
        assertEquals("请选择邀请的人", ShadowToast.getTextOfLatestToast());
        // a second tap takes the person off the selection
        row(same, 0).findViewById(R.id.rly).performClick();
        row(same, 0).findViewById(R.id.rly).performClick();
        // Two taps on the same row select and then deselect, leaving the selection empty.
        assertEquals(0, selected.getAdapter().getItemCount());
        // a person found twice by search is selected once
        pickFromSearch(invite, "陈");
        pickFromSearch(invite, "陈");
        assertEquals(1, selected.getAdapter().getItemCount());
        app.idle();
        own(invite, R.id.btn_invite).performClick();
        app.waitFor(invite::isFinishing);

        assertEquals("[\"10001\",\"20002\"]", invitees("801").toString());
    }

    private void pickFromSearch(QuesInviteActivity invite, String key) {
        // Idles so pending screen work is done before the search entry is tapped.
        app.idle();
        own(invite, R.id.lly_search).performClick();
        InviteSearchActivity search = app.start(InviteSearchActivity.class, opened(app, InviteSearchActivity.class));
        ((EditText) search.findViewById(R.id.et_content)).setText(key);
        search.findViewById(R.id.rly_search).performClick();
        RecyclerView found = search.findViewById(R.id.recycler_view);
        // Results load from the server, so at least one row is awaited before the first is picked.
        app.waitFor(() -> found.getAdapter().getItemCount() > 0);
        row(found, 0).findViewById(R.id.rly).performClick();
        app.idle();
    }

    private JsonArray invitees(String questionId) {
        JsonArray uids = new JsonArray();
        // Scans every invite record and keeps the uid of those whose question id matches as a
        // string, in stored order.
        for (var e : app.server.state().list("topicInvites")) {
            if (e.getAsJsonObject().get("questionId").getAsString().equals(questionId)) uids.add(e.getAsJsonObject().get("uid"));
        }
        return uids;
    }

    private RecyclerView list(QuesInviteActivity screen, Class<? extends Fragment> tab) {
        app.idle();
        // Searches the attached fragments by class; if the tab has not been created, the
        // AssertionError below names it.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) return fragment.getView().findViewById(R.id.recycler_view);
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }
}
