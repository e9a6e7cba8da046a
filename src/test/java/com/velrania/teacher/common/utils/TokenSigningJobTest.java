package com.velrania.teacher.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.dorvabex.http.HttpClient;
import com.dorvabex.utils.EncryptUtils;
import com.dorvabex.utils.SpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.AppCredentials;
import com.velrania.teacher.config.ConfigKeys;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.config.PreferenceKeys;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.login.entity.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.Response;
import stubs.server.StubServer;

/**
 * Token, signing, refresh: CustomInterceptor renews the access token on 401, the sign token on 601,
 * and refuses a response whose appSign does not match (604).
 */
@RunWith(RobolectricTestRunner.class)
public class TokenSigningJobTest {

    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws IOException {
        server = StubServer.start();
        context = RuntimeEnvironment.getApplication();
        AppCredentials.initialTimestamp = 0L;
        AppCredentials.lastTimestamp = 0L;
        NetworkManager.init(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void staleAccessTokenIsRenewedOn401() throws IOException {
        NetworkManager.setToken("stale");

        assertEquals(200, call(ApiUrls.MENU_SETTING_URL).getCode());
        assertNotEquals("stale", NetworkManager.getToken(context));
    }

    @Test
    public void expiredSignTokenIsRefreshedOn601() throws IOException {
        logIn();
        String oldSign = UserSession.getCurrentUser(context).getSignToken();
        server.state().sessionOf("10001").expireTime = 0;

        assertEquals(200, call(ApiUrls.ALUMNI_INFO_URL).getCode());
        String newSign = UserSession.getCurrentUser(context).getSignToken();
        assertNotEquals(oldSign, newSign);
        assertEquals(server.state().sessionOf("10001").signToken, newSign);
    }

    @Test
    public void responseWithBadSignatureIsRefused() throws IOException {
        assertEquals(200, call(ApiUrls.MENU_SETTING_URL).getCode());
        SpUtils.putString(context, ConfigKeys.PREFS_NAME, PreferenceKeys.appSecret, "not-the-device-secret");

        XybJavaResponseBean<Object> refused = call(ApiUrls.MENU_SETTING_URL);
        assertEquals(604, refused.getCode());
        assertNull(refused.getData());
    }

    private void logIn() throws IOException {
        Response response = HttpClient.newRequest()
                .url(ApiUrls.BY_TEACHER_LOGIN_URL)
                .addParam("access_token", NetworkManager.getToken(context))
                .addParam("loginStr", "teacher01")
                .addParam("password", EncryptUtils.encrypt("123456"))
                .addParam("schoolId", "1")
                .addParam("schoolName", "江城职业技术学院")
                .build()
                .execute();
        XybJavaResponseBean<User> login = new Gson().fromJson(response.body().string(),
                new TypeToken<XybJavaResponseBean<User>>() {
                }.getType());
        UserSession.saveLoginInfo(context, login.getData());
    }

    private XybJavaResponseBean<Object> call(String url) throws IOException {
        Response response = HttpClient.newRequest()
                .url(url)
                .addParam("access_token", NetworkManager.getToken(context))
                .addParam("uid", UserSession.getUid(context))
                .build()
                .execute();
        return new Gson().fromJson(response.body().string(), new TypeToken<XybJavaResponseBean<Object>>() {
        }.getType());
    }
}
