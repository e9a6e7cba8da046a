/*
 * The app's own HttpClient is called synchronously against the server, so every request passes the
 * interceptor the app installs. Each test breaks one piece of state: the stored access token, the
 * server's sign-token expiry, or the stored app secret. The response code shows how the
 * interceptor dealt with it: a retried 200 or a refused 604.
 */
package com.velrania.teacher.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;


import com.dorvabex.http.HttpClient;
import com.dorvabex.utils.SpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.ConfigKeys;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.config.PreferenceKeys;
import com.velrania.teacher.db.cache.UserSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.Response;

/**
 * Token, signing, refresh: CustomInterceptor renews the access token on 401, the sign token on 601,
 * and refuses a response whose appSign does not match (604).
 */
@RunWith(RobolectricTestRunner.class)
public class TokenSigningJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void staleAccessTokenIsRenewedOn401() throws IOException {
        // Nobody is logged in and the server knows no token "stale", so the first try gets 401.
        // The interceptor renews and retries, so the caller sees only 200 and a new stored token.
        NetworkManager.setToken("stale");

        assertEquals(200, call(ApiUrls.MENU_SETTING_URL).getCode());
        assertNotEquals("stale", NetworkManager.getToken(app.context));
    }

    @Test
    public void expiredSignTokenIsRefreshedOn601() throws IOException {
        app.login();
        String oldSign = UserSession.getCurrentUser(app.context).getSignToken();
        // Expiry 0 makes the server answer 601 for the current sign token, which the interceptor
        // must refresh before retrying.
        app.server.state().sessionOf("10001").expireTime = 0;

        assertEquals(200, call(ApiUrls.ALUMNI_INFO_URL).getCode());
        String newSign = UserSession.getCurrentUser(app.context).getSignToken();
        assertNotEquals(oldSign, newSign);
        // The refreshed token is both stored on the device and the one the server now holds for
        // the session.
        assertEquals(app.server.state().sessionOf("10001").signToken, newSign);
    }

    @Test
    public void responseWithBadSignatureIsRefused() throws IOException {
        // A first good call before the secret is changed, so a later failure comes only from the
        // signature check.
        assertEquals(200, call(ApiUrls.MENU_SETTING_URL).getCode());
        SpUtils.putString(app.context, ConfigKeys.PREFS_NAME, PreferenceKeys.appSecret, "not-the-device-secret");

        XybJavaResponseBean<Object> refused = call(ApiUrls.MENU_SETTING_URL);
        assertEquals(604, refused.getCode());
        assertNull(refused.getData());
    }

    /**
     * Sends the current access token and uid as params and parses whatever body comes back, error
     * codes included, into the response bean.
     */
    private XybJavaResponseBean<Object> call(String url) throws IOException {
        Response response = HttpClient.newRequest()
                .url(url)
                .addParam("access_token", NetworkManager.getToken(app.context))
                .addParam("uid", UserSession.getUid(app.context))
                .build()
                .execute();
        return new Gson().fromJson(response.body().string(), new TypeToken<XybJavaResponseBean<Object>>() {
        }.getType());
    }
}
