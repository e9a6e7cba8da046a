package com.velrania.teacher.module.home;

import static com.velrania.teacher.Probe.shown;
import static org.junit.Assert.assertTrue;


import com.dorvabex.utils.SpUtils;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.config.ConfigKeys;
import com.velrania.teacher.config.PreferenceKeys;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.home.weight.ToXcxDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * J55: when the server's config says so, home offers the WeChat mini program, and its image sends
 * the open request through the WeChat SDK (which, off a device, finds no WeChat to take it).
 */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void theOfferedMiniProgramIsOpenedThroughWeChat() {
        // the agreement was accepted on an earlier start
        SpUtils.put(app.context, ConfigKeys.appConfigKey, PreferenceKeys.isAllowAgreement, true);
        app.server.state().section("config").addProperty("miniProgramDialog", true);
        app.login();
        app.start(HomeActivity.class, null);
        app.waitFor(() -> shown(ToXcxDialog.class) != null);

        ShadowLog.clear();
        shown(ToXcxDialog.class).findViewById(R.id.iv_img).performClick();
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq")));
    }
}
