/*
 * Robolectric tests drive the topic screens against the rule's server and check both the rows on
 * screen and the JSON the server keeps. Each test logs in, then starts screens with explicit
 * intents. An activity that the app starts is only recorded, so the test fetches that intent with
 * opened() and starts the screen itself. A result from a child screen reaches its caller only when
 * the test passes it back with receiveResult. The deleting tests first put the item in the server
 * state, then run it through the same screens.
 */
package com.velrania.teacher.module.topic;

import static com.velrania.teacher.Probe.find;
import static com.velrania.teacher.Probe.opened;
import static com.velrania.teacher.Probe.row;
import static com.velrania.teacher.Probe.tap;
import static com.velrania.teacher.Probe.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.topic.ui.QuestionActivity;
import com.velrania.teacher.module.topic.ui.QuestionAnserActivity;
import com.velrania.teacher.module.topic.ui.QuestionAnserDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * J48: the teacher reads a topic and its answers, answers it, comments on the answer and replies to
 * the comment; the author deletes an answer or a topic, and the lists showing them drop it.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicDiscussionJobTest {

    /**
     * The rule gives the login, start, idle and wait helpers, and the server whose state() every
     * assertion on stored data reads.
     */
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void answerATopicThenCommentOnTheAnswerAndReplyToTheComment() {
        app.login();
        QuestionActivity topic = app.start(QuestionActivity.class, new Intent().putExtra("ID", "801"));
        RecyclerView rows = topic.findViewById(R.id.recycler_view);
        // Topic 801 starts with two rows: the topic head at 0 and its one seeded answer at 1, as
        // the next two asserts check.
        app.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("实习期间如何平衡工作与学习？", text(row(rows, 0), R.id.tv_title));
        assertEquals("王老师", text(row(rows, 1), R.id.tv_nick));

        // The answer button only records the intent. The next two lines fetch it and start the
        // answer screen by hand.
        topic.findViewById(R.id.btn_answer).performClick();
        Intent asked = opened(app, QuestionAnserActivity.class);
        QuestionAnserActivity answer = app.start(QuestionAnserActivity.class, asked);
        ((EditText) answer.findViewById(R.id.et_content)).setText("可以用番茄钟，晚上固定两小时。");
        // tv_right submits the answer. The screen finishes once the server has taken it, so the
        // test waits on isFinishing.
        answer.findViewById(R.id.tv_right).performClick();
        app.waitFor(answer::isFinishing);
        // Without this hand-off of the answer screen's result, the topic would not add the new
        // row. The count then goes from 2 to 3 and the head counts 2 answers.
        shadowOf(topic).receiveResult(asked, Activity.RESULT_OK, shadowOf(answer).getResultIntent());
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("共2条观点", text(row(rows, 0), R.id.tv_reply_num));
        // Index 1 because the new answer follows the seeded one. The test reads mine again at the
        // end, so the last asserts rely on the server adding comments to this same object.
        JsonObject mine = answers("801").get(1).getAsJsonObject();
        assertEquals("可以用番茄钟，晚上固定两小时。", mine.get("replyBody").getAsString());

        row(rows, 1).findViewById(R.id.lly_reply).performClick();
        QuestionAnserDetailActivity detail = app.start(QuestionAnserDetailActivity.class, opened(app, QuestionAnserDetailActivity.class));
        RecyclerView comments = detail.findViewById(R.id.recycler_view);
        View menu = detail.findViewById(R.id.input_menu);
        // input_menu is a composite view: find gets its text field, and tap presses its send
        // label.
        find(menu, EditText.class).setText("说得好");
        tap(menu, "发送");
        // The detail list holds the answer at 0, so the first comment makes 2 rows.
        app.waitFor(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("说得好", text(row(comments, 1), R.id.tv_comment));

        // Tapping the comment row makes the next message a reply to it, sent through et_input and
        // btn_send rather than the menu.
        row(comments, 1).findViewById(R.id.rly_comment).performClick();
        ((EditText) detail.findViewById(R.id.et_input)).setText("谢谢");
        detail.findViewById(R.id.btn_send).performClick();
        app.waitFor(() -> comments.getAdapter().getItemCount() == 3);
        JsonArray saved = mine.getAsJsonArray("comments");
        assertEquals("谢谢", saved.get(1).getAsJsonObject().get("text").getAsString());
        // 10001 is the uid that the last test gives to the teacher's own topic, so the reply
        // points at the teacher's own comment.
        assertEquals("10001", saved.get(1).getAsJsonObject().get("toUid").getAsString());
    }

    @Test
    public void deletingMyAnswerTakesItOffTheTopic() {
        // The answer's replyTime is set to now before login, so the screens load it with that
        // time.
        JsonObject answer = answers("801").get(0).getAsJsonObject();
        answer.addProperty("replyTime", now());
        app.login();
        QuestionActivity topic = app.start(QuestionActivity.class, new Intent().putExtra("ID", "801"));
        RecyclerView rows = topic.findViewById(R.id.recycler_view);
        app.waitFor(() -> rows.getAdapter().getItemCount() == 2);

        row(rows, 1).findViewById(R.id.lly_reply).performClick();
        QuestionAnserDetailActivity detail = app.start(QuestionAnserDetailActivity.class, opened(app, QuestionAnserDetailActivity.class));
        // iv_report on the detail's head row opens the popup that confirmDelete works on.
        row(detail.findViewById(R.id.recycler_view), 0).findViewById(R.id.iv_report).performClick();
        confirmDelete(detail);
        app.waitFor(detail::isFinishing);

        assertEquals(0, answers("801").size());
        // The topic screen still open underneath drops the answer row and keeps only its head.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("共0条观点", text(row(rows, 0), R.id.tv_reply_num));
    }

    @Test
    public void deletingMyTopicTakesItOffTheTopicList() {
        // deepCopy keeps the changes below off topic 801, but the copy carries 801's answers. The
        // new topic 802 is owned by uid 10001 and stamped now.
        JsonObject mine = app.server.state().find("topics", "questionId", "801").deepCopy();
        mine.addProperty("questionId", "802");
        mine.addProperty("uid", "10001");
        mine.addProperty("questionTime", now());
        app.server.state().list("topics").add(mine);
        app.login();
        HomeActivity home = app.start(HomeActivity.class, null);
        home.findViewById(R.id.lly_topic).performClick();
        // Running posted work first lets the topic tab attach its list before recycler_view is
        // looked up.
        app.idle();
        RecyclerView topics = home.findViewById(R.id.recycler_view);
        // Two topics: the seeded 801 and the added 802.
        app.waitFor(() -> topics.getAdapter().getItemCount() == 2);

        QuestionActivity topic = app.start(QuestionActivity.class, new Intent().putExtra("ID", "802"));
        RecyclerView rows = topic.findViewById(R.id.recycler_view);
        app.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        row(rows, 0).findViewById(R.id.tv_report).performClick();
        confirmDelete(topic);
        app.waitFor(topic::isFinishing);

        assertNull(app.server.state().find("topics", "questionId", "802"));
        // The home list, which was not reloaded, still drops the deleted topic.
        assertEquals(1, topics.getAdapter().getItemCount());
    }

    /** Taps delete on the open delete popup, then confirms. */
    private void confirmDelete(Activity screen) {
        // The popup's delete opens the confirm dialog, so the two clicks must come in this order.
        shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
    }

    /**
     * Reads the answers array from the server state. If no topic has that id, find returns null
     * and this throws.
     */
    private JsonArray answers(String questionId) {
        return app.server.state().find("topics", "questionId", questionId).getAsJsonArray("answers");
    }

    /**
     * Gives the time in the format the state's time fields use, using the default time zone.
     */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
