/*
 * Loads the praise and comment notices, then taps two of them and checks only the intents they
 * start: the screen class and the ID extra. The blog and topic screens themselves are never
 * started.
 */
package com.velrania.teacher.module.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velrania.teacher.AppRule;
import com.velrania.teacher.Probe;
import com.velrania.teacher.module.blog.ui.BlogActivity;
import com.velrania.teacher.module.msg.ui.MsgInfoListActivity;
import com.velrania.teacher.module.topic.ui.QuestionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J41: the praise and comment notices; a notice opens the blog or the topic it is about.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgInfoJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void aNoticeOpensItsBlogOrTopic() {
        app.login();
        MsgInfoListActivity list = app.start(MsgInfoListActivity.class, null);
        // The list loads asynchronously, so the test waits for its first notice before checking
        // the others.
        app.waitFor(() -> Probe.texts(list).contains("谢谢老师的点评。"));
        assertTrue(Probe.texts(list).contains("谢谢老师，很有帮助！"));
        assertTrue(Probe.texts(list).contains("第一周测试工作总结"));

        Probe.tap(list, "谢谢老师的点评。");
        Intent blog = shadowOf(list).getNextStartedActivity();
        assertEquals(BlogActivity.class.getName(), blog.getComponent().getClassName());
        assertEquals("502", blog.getStringExtra("ID"));

        Probe.tap(list, "谢谢老师，很有帮助！");
        // getNextStartedActivity removes each intent it returns, so this call yields the topic
        // intent rather than the blog one again.
        Intent topic = shadowOf(list).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("801", topic.getStringExtra("ID"));
    }
}
