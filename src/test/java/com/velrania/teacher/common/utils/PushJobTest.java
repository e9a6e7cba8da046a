/*
 * Before each test it stores a device token, logs in as teacher01, opens home and agrees to the
 * terms. The tests then feed push messages built from JSON straight into the push SDK's message
 * and click handlers, with no real push arriving. One test waits for the stored token to show on
 * the server's user record. One reads the texts of the notification a push builds. The rest read
 * the intent a tap on a push starts, chosen by the message's type and its spare JSON's urlType, or
 * the start screen when neither can be routed.
 */
package com.velrania.teacher.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvabex.utils.PermissionUtils;
import com.dorvabex.utils.SpUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.Probe;
import com.velrania.teacher.R;
import com.velrania.teacher.config.ConfigKeys;
import com.velrania.teacher.config.PreferenceKeys;
import com.velrania.teacher.module.blog_marking.ui.BlogMarkingListActivity;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.insurance.ui.InsDetail2Activity;
import com.velrania.teacher.module.insurance.ui.InsOrder2Activity;
import com.velrania.teacher.module.msg.ui.MsgInfoListActivity;
import com.velrania.teacher.module.msg.ui.SystemMsgDetailActivity;
import com.velrania.teacher.module.reg_review.ui.RegReviewActivity;
import com.velrania.teacher.module.sign_statistics.ui.SignStatisticsActivity;
import com.velrania.teacher.module.start.ui.StartActivity;
import com.velrania.teacher.module.web.ui.WebActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Push: once the user has agreed to the terms the app takes push messages; one builds its
 * notification, and a tap opens the screen its type names (else the start screen). The device
 * token the push service gave goes to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    @Rule
    public final AppRule app = new AppRule();

    private Application application;

    /** Logs in with a device token from the push service and agrees to the terms on the home screen. */
    @Before
    public void agreeOnHome() {
        application = (Application) app.context;
        shadowOf(application).grantPermissions(PermissionUtils.STORAGE_PERMISSION);
        // The token is written to the app's config preferences before login, so the login path
        // finds it and sends it; theDeviceTokenGoesToTheServer checks it arrives.
        SpUtils.put(application, ConfigKeys.appConfigKey, PreferenceKeys.deviceToken, "um-token-1");
        app.login();
        app.start(HomeActivity.class, null);
        // Agreeing on home is what lets the app take push messages, so every test needs this tap
        // first.
        Probe.tapInDialog("同意并继续");
        // Runs what the agree tap posted before the started screens are drained below.
        app.idle();
        // Drained here so that tap() later sees only the screens a push tap starts.
        while (shadowOf(application).getNextStartedActivity() != null) {
            // what logging in and home opened
        }
    }

    private static UMessage push(int messageType, String spare) throws Exception {
        // The custom field is itself a JSON string, hence quote(); spare is spliced in raw as
        // JSON. The args fill the body's {0}: "{0}的实习保险已生效" with ["软件2101班"] gives
        // "软件2101班的实习保险已生效", the text checked below.
        return new UMessage(new JSONObject("{\"body\": {\"title\": \"t\", \"ticker\": \"t\", \"custom\": "
                + JSONObject.quote("{\"messageType\": " + messageType + ", \"messageTitle\": \"实习保险投保成功\","
                + " \"messageBody\": \"{0}的实习保险已生效\", \"showLightContent\": true, \"args\": [\"软件2101班\"],"
                + " \"messageSpare\": " + spare + "}") + "}}"));
    }

    /** The screen a tap on the push opens first (some types open the start screen after it). */
    private Intent tap(int messageType, String spare) throws Exception {
        // Calls the click handler's custom action directly, which is what a tap on the
        // notification runs.
        PushAgent.getInstance(application).getNotificationClickHandler().dealWithCustomAction(application, push(messageType, spare));
        Intent first = null;
        // Every queued start is drained so none leaks into the next tap in the same test; the
        // intent kept is the last one the queue hands back.
        for (Intent started; (started = shadowOf(application).getNextStartedActivity()) != null; ) {
            first = started;
        }
        return first;
    }

    private String screenOf(int messageType, String spare) throws Exception {
        return tap(messageType, spare).getComponent().getClassName();
    }

    @Test
    public void theDeviceTokenGoesToTheServer() {
        // Sent on other threads after login, so it is polled; 10001 is the user record whose
        // session the signing tests also use after login.
        app.waitFor(() -> "um-token-1".equals(app.server.state().user("10001").get("deviceTokens").getAsString()));
    }

    @Test
    public void aPushBuildsItsNotification() throws Exception {
        Notification notification = PushAgent.getInstance(application).getMessageHandler()
                .getNotification(application, push(5, "{\"urlType\": \"teacherViewInsuranceBase\"}"));

        // The notification's big view is remote; applying it into a throwaway parent inflates real
        // views whose texts can be read.
        View view = notification.bigContentView.apply(application, new FrameLayout(application));
        assertEquals("实习保险投保成功", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("软件2101班的实习保险已生效", ((TextView) view.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void pushTypeRoutesToItsScreen() throws Exception {
        assertEquals(BlogMarkingListActivity.class.getName(), screenOf(5, "{\"urlType\": \"weekBlogReviewList\"}"));
        assertEquals(SignStatisticsActivity.class.getName(), screenOf(5, "{\"urlType\": \"clockInfoList\"}"));
        assertEquals(RegReviewActivity.class.getName(), screenOf(5, "{\"urlType\": \"signUpAuditList\"}"));
        // The insurance detail type needs msgId and editTime; msgId travels on as the ID extra.
        Intent order = tap(5, "{\"urlType\": \"teacherViewInsuranceDetail\", \"msgId\": \"706\", \"editTime\": \"2024-02-24 11:30:00\"}");
        assertEquals(InsOrder2Activity.class.getName(), order.getComponent().getClassName());
        assertEquals("706", order.getStringExtra("ID"));
        assertEquals(InsDetail2Activity.class.getName(),
                screenOf(5, "{\"urlType\": \"teacherViewInsuranceBase\", \"msgId\": \"705\", \"editTime\": \"2024-02-25 16:00:00\"}"));
        assertEquals(MsgInfoListActivity.class.getName(), screenOf(5, "{\"urlType\": \"teacherViewPlanTeacher\"}"));
        assertEquals(WebActivity.class.getName(), screenOf(5, "{\"urlType\": \"teacherViewInsuranceDetailH5\", \"dataId\": \"https://example.org/i\"}"));
        // Type 6 is read differently: urlType "0" opens a system message whose ID is dataId.
        Intent system = tap(6, "{\"urlType\": \"0\", \"dataId\": \"701\"}");
        assertEquals(SystemMsgDetailActivity.class.getName(), system.getComponent().getClassName());
        assertEquals("701", system.getStringExtra("ID"));
        Intent activity = tap(6, "{\"urlType\": \"1\", \"url\": \"https://example.org/a\"}");
        assertEquals(WebActivity.class.getName(), activity.getComponent().getClassName());
        // Only this web route is checked for the flag marking a screen opened from a push.
        assertTrue(activity.getBooleanExtra("UM_PUSH_OPEN", false));
    }

    @Test
    public void aPushItCannotRouteOpensTheStartScreen() throws Exception {
        // an insurance push without its edit time, and a type the teacher app does not take
        assertEquals(StartActivity.class.getName(), screenOf(5, "{\"urlType\": \"teacherViewInsuranceDetail\", \"msgId\": \"706\"}"));
        // Same spare as the system message route above, but under type 3.
        assertEquals(StartActivity.class.getName(), screenOf(3, "{\"urlType\": \"0\", \"dataId\": \"701\"}"));
    }
}
