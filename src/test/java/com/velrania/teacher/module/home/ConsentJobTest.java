package com.velrania.teacher.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import android.widget.TextView;

import com.dorvabex.jsbridge.BridgeWebView;
import com.dorvabex.utils.SpUtils;
import com.umeng.message.PushAgent;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.base.BaseApplication;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.ConfigKeys;
import com.velrania.teacher.config.PreferenceKeys;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.home.weight.CustomDialogWeb;
import com.velrania.teacher.module.home.weight.ToXcxDialog;
import com.velrania.teacher.module.web.ui.WebActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J02: home asks for consent to the agreement and privacy terms until it is given; accepting stores it,
 * asks for storage and starts the SDKs, and the next launch starts them from the application and
 * offers the mini program when the server says so.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentJobTest {

    @Rule
    public final AppRule app = new AppRule();

    private final PushAgent push = PushAgent.getInstance(null);

    @Before
    public void sdksNotStarted() {
        // the push stand-in is a singleton that outlives one test
        push.setMessageHandler(null);
    }

    @Test
    public void declineKeepsAskingAcceptStartsTheSdks() {
        HomeActivity home = app.start(HomeActivity.class, null);
        app.idle();
        Dialog consent = shown(CustomDialogWeb.class);
        assertNotNull(consent);
        // the terms' link in the dialog's page opens them from the server
        BridgeWebView page = consent.findViewById(R.id.webview);
        page.getWebViewClient().shouldOverrideUrlLoading(page, "file:///android_asset/gotAllowAlert");
        WebActivity terms = app.start(WebActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals("云帆用户协议", ((TextView) terms.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(ApiUrls.REGISTER_PROTOCOL_URL, ((BridgeWebView) terms.findViewById(R.id.webview)).getUrl());

        consent.findViewById(R.id.negativeButton).performClick();
        app.idle();
        assertEquals("需要获得您的同意后才可以继续使用云帆提供的服务", ShadowToast.getTextOfLatestToast());
        assertTrue(consent.isShowing());
        assertFalse(agreed());
        assertNull(push.getMessageHandler());

        consent.findViewById(R.id.positiveButton).performClick();
        app.idle();
        assertFalse(consent.isShowing());
        assertTrue(agreed());
        // storage is explained first; refused or granted, the SDKs start
        AlertDialog storage = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(storage.isShowing());
        storage.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        app.idle();
        assertNotNull(push.getMessageHandler());
    }

    @Test
    public void laterLaunchStartsTheSdksWithoutAsking() {
        // stored as home stores it on accepting
        SpUtils.put(app.context, ConfigKeys.appConfigKey, PreferenceKeys.isAllowAgreement, true);
        // the next launch: the application is created again, then home
        ((BaseApplication) app.context).onCreate();
        assertNotNull(push.getMessageHandler());

        app.server.state().section("config").addProperty("miniProgramDialog", true);
        app.start(HomeActivity.class, null);
        app.waitFor(() -> shown(ToXcxDialog.class) != null);
        assertNull(shown(CustomDialogWeb.class));
    }

    private static Dialog shown(Class<? extends Dialog> kind) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (kind.isInstance(dialog)) return dialog;
        }
        return null;
    }

    private boolean agreed() {
        return SpUtils.get(app.context, ConfigKeys.appConfigKey, PreferenceKeys.isAllowXyb, false);
    }
}
