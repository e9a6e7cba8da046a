/*
 * Hosts the followed-users fragment of a topic invite in a bare FragmentActivity and checks that
 * pressing invite on a row stores an invitation and relabels the button. The topic id goes in
 * through the fragment arguments; rows reads the fragment's list, and invited searches the
 * server's topicInvites list.
 */
package com.velrania.user.module.topic;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.user.module.topic.ui.MyFollowFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The older version's "followed users" tab of the topic invite: the people the teacher follows, and
 * the invite button that invites one of them to answer the topic.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFollowInviteJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void followedUserIsInvitedToTheTopic() {
        app.login();
        // A plain FragmentActivity is enough to host the fragment, so an empty intent is used.
        FragmentActivity host = app.start(FragmentActivity.class, new Intent());
        MyFollowFragment follow = new MyFollowFragment();
        Bundle args = new Bundle();
        // DATA carries the topic id 801, which the server stores as questionId.
        args.putString("DATA", "801");
        follow.setArguments(args);
        // commitNow attaches the fragment at once, so its view exists before the waits begin.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, follow).commitNow();

        // The logged-in teacher follows one user, 李明.
        app.waitFor(() -> rows(follow).size() == 1);
        View row = rows(follow).get(0);
        assertEquals("李明", ((TextView) row.findViewById(R.id.tv_nick)).getText().toString());

        row.findViewById(R.id.btn_invite).performClick();
        // The invitation for topic 801 and user 20001 must reach the server first.
        app.waitFor(() -> invited("801", "20001"));
        // Each check finds the row again, so a rebound list still shows 已邀请 on its first row.
        app.waitFor(() -> ((Button) rows(follow).get(0).findViewById(R.id.btn_invite)).getText().toString().equals("已邀请"));
    }

    /**
     * True if any stored invitation matches both the topic and the user; an empty list gives
     * false.
     */
    private boolean invited(String topic, String uid) {
        for (JsonElement e : app.server.state().list("topicInvites")) {
            JsonObject invite = e.getAsJsonObject();
            if (invite.get("questionId").getAsString().equals(topic) && invite.get("uid").getAsString().equals(uid)) return true;
        }
        return false;
    }

    /**
     * Reads the rows of the list in the fragment's view, which exists only while the fragment is
     * attached.
     */
    private List<View> rows(MyFollowFragment follow) {
        return app.rows(follow.getView().findViewById(R.id.recycler_view));
    }
}
