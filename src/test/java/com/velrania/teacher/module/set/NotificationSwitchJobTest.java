/*
 * Checks that the notification-settings screen mirrors the settings object held in the server's
 * user record, writes a flipped switch back into it, and shows the stored value again when
 * reopened.
 */
package com.velrania.teacher.module.set;

import static com.velrania.teacher.Probe.opened;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.common.view.SwitchButton;
import com.velrania.teacher.module.set.ui.SetActivity;
import com.velrania.teacher.module.set.ui.SetNotificationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J13: settings → message notifications: the six switches show what the server holds, and a switch
 * flipped is stored there.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSwitchJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void flippedSwitchIsStoredOnTheServer() {
        app.login("teacher01", "123456");
        SetActivity settings = app.start(SetActivity.class, null);
        app.click(settings.findViewById(R.id.rly_notification));
        SetNotificationActivity screen = app.start(SetNotificationActivity.class, opened(app, SetNotificationActivity.class));
        SwitchButton chat = screen.findViewById(R.id.sw_notification_chat);
        SwitchButton sign = screen.findViewById(R.id.sw_notification_sign);
        // Waiting for the chat switch to show its stored true means the settings have arrived
        // before the sign switch's false is read.
        app.waitFor(chat::isChecked);
        assertFalse(sign.isChecked());

        app.click(sign);
        JsonObject stored = app.server.state().user("10001").getAsJsonObject("notificationSetting");
        // traineeClockAbnormal is the field the sign switch sets; hxPush and signUpAudit are still
        // true afterwards, so saving one switch leaves the others as they were.
        app.waitFor(() -> stored.get("traineeClockAbnormal").getAsBoolean());
        assertTrue(stored.get("hxPush").getAsBoolean());
        assertTrue(stored.get("signUpAudit").getAsBoolean());

        // Reopening with the same intent must show the sign switch checked, read back from the
        // server.
        SetNotificationActivity again = app.start(SetNotificationActivity.class, screen.getIntent());
        app.waitFor(((SwitchButton) again.findViewById(R.id.sw_notification_sign))::isChecked);
    }
}
