package com.velrania.teacher.module.help_center;

import static com.velrania.teacher.Probe.opened;
import static com.velrania.teacher.Probe.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.select_img.ui.SelectImgActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.help_center.ui.HelpCenterActivity;
import com.velrania.teacher.module.help_center.ui.SpitActivity;
import com.velrania.teacher.module.help_center.ui.SpitHistoryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J53: the teacher sends feedback of a type with a phone number; the history lists it with the
 * service's replies, which are then read, and the answered one is marked solved.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void sendFeedbackThenMarkTheAnsweredOneSolved() {
        app.login();
        HelpCenterActivity help = app.start(HelpCenterActivity.class, new Intent());
        help.findViewById(R.id.lly_feedback).performClick();
        SpitActivity spit = app.start(SpitActivity.class, opened(app, SpitActivity.class));
        row(spit.findViewById(R.id.rv_lab), 2).findViewById(R.id.tv_name).performClick();
        ((EditText) spit.findViewById(R.id.et_content)).setText("签到页面偶尔闪退，请修复。");
        ((EditText) spit.findViewById(R.id.et_phone)).setText("13800000009");
        spit.findViewById(R.id.tv_submit).performClick();
        app.waitFor(spit::isFinishing);
        JsonObject sent = feedbacks().get(1).getAsJsonObject();
        assertEquals("吐槽", sent.get("problemType").getAsString());
        assertEquals("13800000009", sent.get("contact").getAsString());

        SpitHistoryActivity history = app.start(SpitHistoryActivity.class, new Intent());
        RecyclerView list = history.findViewById(R.id.recycler_view);
        app.waitFor(() -> list.getAdapter().getItemCount() == 2);
        JsonObject answered = feedbacks().get(0).getAsJsonObject();
        assertTrue(answered.get("replyRead").getAsBoolean());
        row(list, 1).findViewById(R.id.tv_resolved).performClick();
        app.waitFor(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, answered.get("solved").getAsInt());
    }

    @Test
    public void feedbackNeedsFiveCharactersAndTakesAtMostThreePhotos() {
        app.login();
        SpitActivity spit = app.start(SpitActivity.class, new Intent());
        ((EditText) spit.findViewById(R.id.et_content)).setText("太慢了");
        spit.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入不少于5个字", ShadowToast.getTextOfLatestToast());
        app.idle();
        assertEquals(1, feedbacks().size());

        row(spit.findViewById(R.id.rv_pic), 0).findViewById(R.id.rly_certificate).performClick();
        assertEquals(3, opened(app, SelectImgActivity.class).getIntExtra(SelectImgActivity.SELECT_MAX_NUM, 0));
    }

    private JsonArray feedbacks() {
        return app.server.state().list("feedbacks");
    }
}
