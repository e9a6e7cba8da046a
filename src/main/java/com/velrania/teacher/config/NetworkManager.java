/*
 * Builds the shared HTTP client and then gets an access token through two chained requests: first
 * the device secret, then a token exchanged for that secret. Both results are written to the
 * network preferences file. The token is also kept in a static field, so later getToken calls skip
 * the preferences read. init builds the client with the interceptor, so it belongs before the
 * other requests.
 */
package com.velrania.teacher.config;

import android.content.Context;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.dorvabex.utils.SpUtils;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.base.BaseResponse;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.common.api.AppSecretApi;
import com.velrania.teacher.common.api.TokenApi;
import com.velrania.teacher.common.utils.CustomInterceptor;
import com.velrania.teacher.module.common.entity.AppSecretVO;
import com.velrania.teacher.module.common.entity.TokenVO;

import okhttp3.OkHttpClient;

/**
 * 网络初始化与 access_token。
 * 令牌由 AppSecretApi（按设备取 appsecret）和 TokenApi（以 appsecret 换 access_token）取得，
 * 存在网络层的偏好里；服务器答 401 时由 CustomInterceptor 重新获取并通过 setToken 更新。
 */
public class NetworkManager {

    /**
     * Null means not loaded yet in this process. An empty string means it was loaded but nothing
     * was stored, and getToken does not reread preferences in that case.
     */
    private static String token;

    /**
     * 启动页调用：请求都经过 CustomInterceptor（签名、校验、令牌刷新），然后取得 access_token。
     * 回调只送到仍存活的页面，context 应是发起请求的页面（RequestTag）。
     */
    public static void init(final Context context) {
        // The interceptor gets the application context, so it does not hold on to the launching
        // page.
        HttpClient.init(new OkHttpClient.Builder()
                .addInterceptor(new CustomInterceptor(context.getApplicationContext()))
                .build());
        // A context that is not a RequestTag gives null, and that null is passed to both requests.
        final RequestTag requestTag = context instanceof RequestTag ? (RequestTag) context : null;
        AppSecretApi.fetchAppSecret(context, requestTag, false, new ResultCallback<BaseResponse<AppSecretVO>>() {
            @Override
            public void onSuccess(BaseResponse<AppSecretVO> secretResponse) {
                // A missing body or data ends the chain silently: nothing is stored and no token
                // is requested.
                if (secretResponse == null || secretResponse.getData() == null) return;
                String appSecret = secretResponse.getData().getAppsecret();
                if (StringUtils.isEmpty(appSecret)) return;
                // The secret is saved before the token request, so it stays stored even if that
                // request fails.
                SpUtils.putString(context, ConfigKeys.PREFS_NAME, PreferenceKeys.appSecret, appSecret);
                TokenApi.fetchToken(context, appSecret, requestTag, false, new ResultCallback<BaseResponse<TokenVO>>() {
                    @Override
                    public void onSuccess(BaseResponse<TokenVO> tokenResponse) {
                        // getStates is boxed, so it is checked for null first; comparing a null
                        // Integer with 200 would throw while unboxing.
                        if (tokenResponse != null && tokenResponse.getStates() != null
                                && tokenResponse.getStates() == 200 && tokenResponse.getData() != null) {
                            String newToken = tokenResponse.getData().getAccess_token();
                            SpUtils.putString(context, ConfigKeys.PREFS_NAME, PreferenceKeys.token, newToken);
                            // Both the preference and the in-memory field get the new token, so
                            // getToken returns it without a reread.
                            setToken(newToken);
                        }
                    }
                });
            }
        });
    }

    /**
     * 当前 access_token；本进程还没取得时读偏好里保存的，都没有时为空串。
     */
    public static String getToken(Context context) {
        if (token == null) {
            token = SpUtils.getString(context, ConfigKeys.PREFS_NAME, PreferenceKeys.token, "");
        }
        return token;
    }

    /**
     * Only the in-memory copy changes; callers that also want it persisted write the preference
     * themselves, as init does.
     */
    public static void setToken(String newToken) {
        token = newToken;
    }
}
