package com.velrania.user.module.set;

import static com.velrania.teacher.Probe.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.user.module.set.ui.BangDingPhoneActivity;
import com.velrania.user.module.set.ui.SafeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Older version, account security: what of phone and email the user has bound, the grade by how
 * many (none 低, one 中, both 高), read again on each return to the screen; a row opens its bind screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void gradeFollowsWhatIsBound() {
        app.login("teacher02", "654321");
        ActivityController<SafeActivity> controller = Robolectric.buildActivity(SafeActivity.class).setup();
        SafeActivity safe = controller.get();
        app.waitFor(() -> "低".equals(text(safe, R.id.tv_safe_grade)));
        assertEquals("未绑定", text(safe, R.id.tv_phone_bind_state));

        app.server.state().user("10002").addProperty("safeMobile", "13700001111");
        controller.pause().resume();
        app.waitFor(() -> "中".equals(text(safe, R.id.tv_safe_grade)));
        assertEquals("已绑定", text(safe, R.id.tv_phone_bind_state));
        assertEquals("未绑定", text(safe, R.id.tv_email_bind_state));

        app.click(safe.findViewById(R.id.rly_bind_phone));
        Intent bind = shadowOf(safe).getNextStartedActivity();
        assertEquals(BangDingPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("13700001111", bind.getStringExtra("DATA"));
        controller.pause().stop().destroy();
    }
}
