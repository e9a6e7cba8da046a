/*
 * Signs each request passing through this OkHttp interceptor and post-processes text responses.
 * intercept adds signature headers built by buildSignedRequest. proceedWithRetry then sends the
 * request, parses a text body into CustomInterceptorBean and branches on the HTTP and body codes:
 * it verifies the appSign header on success, fetches a new access token and resends on 401,
 * refreshes the sign token and resends on 600 or 601, and reports 604 to MobclickAgent. Resends
 * re-enter proceedWithRetry, and a per-URL count in requestCounts limits the nesting by returning
 * a fixed error body past two passes. fetchAccessToken and refreshSignToken reuse the stored token
 * when their last successful fetch was within 30 seconds, using timestamps kept in AppCredentials.
 */
package com.velrania.teacher.common.utils;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.http.HttpClient;
import com.dorvabex.utils.AppUtils;
import com.dorvabex.utils.DateUtils;
import com.dorvabex.utils.LocationUtils;
import com.dorvabex.utils.SpUtils;
import com.dorvabex.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.velrania.teacher.base.BaseApplication;
import com.velrania.teacher.base.BaseResponse;
import com.velrania.teacher.base.CustomInterceptorBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.AppCredentials;
import com.velrania.teacher.config.ConfigKeys;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.config.PreferenceKeys;
import com.velrania.teacher.db.bean.DbUser;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.common.entity.AppSecretVO;
import com.velrania.teacher.module.common.entity.SignTokenVO;
import com.velrania.teacher.module.common.entity.TokenVO;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * 校验token和签名验证
 * 本拦截器为请求添加签名请求头，接收到服务器即将返回的response后，通过URL判断此请求是否需要处理，如果需要，
 * 检查response的状态码&业务状态码，根据不同状态码进行相应的处理，比如出现签名验证失败或超过重试次数时
 * 直接返回客户端固定错误信息，这样可以避免页面逻辑需要判断很多次；如果状态码有效，
 * 则根据响应头中的appSign校验服务器返回的json串，
 * 验证的是服务器返回的json串在数据传送过程中是否被篡改。
 */

public class CustomInterceptor implements Interceptor {

    /**
     * Held for the interceptor's lifetime and passed to the UserSession, AppCredentials and
     * AppUtils lookups below.
     */
    private Context context;

    //追加重试机制
    private static final int MAX_RETRY_COUNT = 2;
    /**
     * Counts passes through proceedWithRetry, keyed by the full URL string with its query, so
     * requests that differ only in their query have separate counters.
     */
    private Map<String, Integer> requestCounts = new ConcurrentHashMap<>();

    public CustomInterceptor(Context context) {
        this.context = context;
    }

    /**
     * 生成签名请求头
     *
     * @param request 原始请求
     * @return 带签名的请求头
     */
    @NonNull
    private Headers buildSignedRequest(Request request) {
        // Each value is read once and used in both the signed map and the headers, so the headers
        // carry the same values the signature covers.
        String uuid = UserSession.getDeviceId(context);
        String appVersion = String.valueOf(AppUtils.getVersionCode(context));
        String timestamp = String.valueOf(DateUtils.getCurrentTimeMillis());
        String appId = AppCredentials.getAppId(context);

        // TreeMap iterates keys in sorted order, so the map handed to the signer has the same
        // order however the entries were added.
        Map<String, Object> varifyMap = new TreeMap<>();

        // Only GET query parameters and POST form fields are signed; a POST with any other body
        // type, or any other method, signs just the fixed fields added below.
        if (request.method().equals("GET")) {
            HttpUrl url = request.url();
            for (String key : url.queryParameterNames()) {
                // For a repeated query name, queryParameter gives its first value, and the map
                // keeps one entry per name.
                varifyMap.put(key, url.queryParameter(key));
            }
        } else if (request.method().equals("POST")) {
            RequestBody requestBody1 = request.body();
            if (requestBody1 instanceof FormBody) {
                FormBody requestBody = (FormBody) requestBody1;
                // 处理特殊字符
                for (int i = 0; i < requestBody.size(); i++) {
                    try {
                        // Values are URL-decoded before signing, so a%20b is signed as a b, while
                        // names stay encoded; a repeated field name keeps its last value.
                        varifyMap.put(requestBody.encodedName(i), URLDecoder.decode(requestBody.encodedValue(i), "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
        // Added after the request parameters, so these fixed keys overwrite any parameter with the
        // same name; the signed keys clientType and app-Version are spelled differently from the
        // client-type and app-version headers.
        varifyMap.put("uuid", uuid);
        varifyMap.put("clientType", "1");
        varifyMap.put("app-Version", appVersion);
        varifyMap.put("timestamp", timestamp);
        varifyMap.put("appId", appId);
        Headers requestHeader = null;

        // Any uid other than "0" takes the signed-in branch, which needs getCurrentUser to return
        // a user.
        if (!"0".equals(UserSession.getUid(context))) {//已登录
            //加入sign,刷新sign的时候，就需要在此处加入
            String sign = UserSession.getCurrentUser(context).getSignToken();
            // The sign token joins the signed map and is also sent as its own sign header.
            varifyMap.put("sign", sign);
            String appSign = LocationUtils.sign(varifyMap,
                    appId, AppCredentials.getReleaseSecret(context));

            // removeAll before each add leaves exactly one value per header and replaces any value
            // the caller had set.
            requestHeader = request.headers()
                    .newBuilder()
                    .removeAll("uuid")
                    .add("uuid", uuid)
                    .removeAll("client-type")
                    .add("client-type", "1")
                    .removeAll("app-version")
                    .add("app-version", appVersion)
                    .removeAll("timestamp")
                    .add("timestamp", timestamp)
                    .removeAll("appId")
                    .add("appId", appId)
                    .removeAll("appSign")
                    .add("appSign", appSign)
                    .removeAll("sign")
                    .add("sign", sign)
                    .removeAll("deviceModel")
                    .add("deviceModel", Build.MODEL)
                    .build();
        } else {
            // Signed without a sign entry, and the headers omit sign, so anonymous requests carry
            // one header fewer.
            String appSign = LocationUtils.sign(varifyMap,
                    appId, AppCredentials.getReleaseSecret(context));
            requestHeader = request.headers()
                    .newBuilder()
                    .removeAll("uuid")
                    .add("uuid", uuid)
                    .removeAll("client-type")
                    .add("client-type", "1")
                    .removeAll("app-version")
                    .add("app-version", appVersion)
                    .removeAll("timestamp")
                    .add("timestamp", timestamp)
                    .removeAll("appId")
                    .add("appId", appId)
                    .removeAll("appSign")
                    .add("appSign", appSign)
                    .removeAll("deviceModel")
                    .add("deviceModel", Build.MODEL)
                    .build();
        }

        return requestHeader;
    }

    /**
     * 检查是否是网络异常
     *
     * @param response     响应对象
     * @param customBean   自定义响应对象
     * @return 是否是网络异常
     */
    private boolean isNetworkError(Response response, CustomInterceptorBean customBean) {
        // True for HTTP 604 or for a body states or code of 604; with a null bean only the HTTP
        // code is checked.
        return response.code() == 604
                || (customBean != null
                && (customBean.getStates() == 604
                || customBean.getCode() == 604));
    }

    /**
     * Signing happens once here; both resend paths later re-sign their rebuilt requests
     * themselves.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // 构建带签名的请求
        Headers signedHeaders = buildSignedRequest(chain.request());
        Request finalRequest = signedHeaders != null
                ? chain.request().newBuilder().headers(signedHeaders).build()
                : chain.request();
        return proceedWithRetry(chain, finalRequest);
    }

    /**
     * 执行请求并处理重试逻辑
     *
     * @param chain       拦截器链
     * @param request     当前请求
     * @return 响应对象
     */
    private Response proceedWithRetry(Interceptor.Chain chain, Request request) throws IOException {
        // The response is fetched before the counter is checked, so each pass makes a network
        // call.
        Response response = chain.proceed(request);

        // 检查是否需要重试
        String url = request.url().url().toString();
        // Logout, advertisement list, access-token, token-refresh and app-secret URLs come back
        // untouched: no counting, no signature check and no token handling.
        if (url.contains(ApiUrls.LOGOUT_URL)
                || url.contains(ApiUrls.ADVERTISEMENT_LIST_URL)
                || url.contains(ApiUrls.ACCESS_TOKEN_URL)
                || url.contains(ApiUrls.TOKEN_REFRESH_URL)
                || url.contains(ApiUrls.APP_SECRET_URL)) {
            return response;
        }

        int currentCount;
        // The get, increment and put run as one step under the lock; for example, two concurrent
        // calls to one URL get counts 1 and 2.
        synchronized (requestCounts) {
            Integer count = requestCounts.get(url);
            currentCount = (count == null ? 0 : count) + 1;
            requestCounts.put(url, currentCount);
        }

        // With MAX_RETRY_COUNT at 2, passes 1 and 2 are processed, and a third nested pass for the
        // same URL returns here at once.
        if (currentCount > MAX_RETRY_COUNT) {
            // 超过最大重试次数，返回错误响应
            ResponseBody originalBody = response.newBuilder().build().body();
            if (originalBody != null) {
                MediaType contentType = originalBody.contentType();
                // Only a text body is swapped for the fixed code 500 error; other bodies pass
                // through as received.
                if (contentType != null && isTextMediaType(contentType)) {
                    String errorBodyStr = "{\"code\":\"500\",\"states\":\"1\",\"msg\":\"获取失败,请检查网络或稍后再试\",\"info\":\"获取失败,请检查网络或稍后再试\"}";
                    originalBody.close();
                    originalBody = ResponseBody.create(contentType, errorBodyStr);
                    response = response.newBuilder().body(originalBody).build();
                }
            }
            requestCounts.remove(url);
            return response;
        }

        // The copy shares the original body, and a body can be read only once, so after string()
        // the response has to be rebuilt from bodyStr.
        Response responseClone = response.newBuilder().build();
        ResponseBody responseBody = responseClone.body();
        if (responseBody == null) {
            requestCounts.remove(url);
            return response;
        }

        MediaType contentType = responseBody.contentType();
        // A missing or non-text content type returns the response with its body still unread.
        if (contentType == null || !isTextMediaType(contentType)) {
            // 不处理文本以外的类型
            requestCounts.remove(url);
            return response;
        }
        // string() reads the whole body into memory and closes it.
        String bodyStr = responseBody.string();
        CustomInterceptorBean customBean = parseBean(bodyStr);

        // An empty or unparseable body is wrapped again unchanged, because the original stream is
        // already consumed.
        if (customBean == null) {
            ResponseBody newResponseBody = ResponseBody.create(contentType, bodyStr);
            requestCounts.remove(url);
            return response.newBuilder().body(newResponseBody).build();
        }

        // Success needs HTTP 200 plus either body code 200 or states 0; for example, states 0 with
        // code 500 still counts as success.
        if (response.code() == 200 && (customBean.getCode() == 200 || customBean.getStates() == 0)) {
            // A missing or mismatched appSign header replaces the body with a code 604 JSON, the
            // same code the later 604 check looks for.
            if (!verifySign(response, bodyStr)) {
                bodyStr = "{\"code\":\"604\",\"states\":\"1\",\"msg\":\"获取失败,请检查网络或稍后再试\",\"info\":\"获取失败,请检查网络或稍后再试\"}";
                // The regex masks only the access_token value, so ?access_token=abc&x=1 is
                // reported as ?access_token=***&x=1; any exception from reporting is swallowed.
                try {
                    // 上报时隐藏访问令牌和签名令牌
                    MobclickAgent.reportError(BaseApplication.getInstance(),
                            "本地604，bodyStr=" + bodyStr
                                    + ",url=" + request.url().toString().replaceAll("(access_token=[^&]*)", "access_token=***")
                                    + ",request header=" + request.headers().newBuilder().removeAll("sign").build().toString()
                                    + ",response header=" + responseClone.headers().toString());
                } catch (Exception e) {}
            }
        } else if (isUnauthorized(response, customBean)) {
            // 重新获取token并重试

            String newToken = fetchAccessToken();
            // A null token skips the resend, and the 401 body goes back to the caller through the
            // common exit at the end.
            if (newToken != null) {
                // 重新构建请求并保持请求体
                Request retryRequest = null;
                if ("GET".equals(request.method())) {//get请求将新的token放入url
                    // The new token replaces every access_token value in the URL; a URL without
                    // that parameter is resent unchanged.
                    String newUrl = request.url().toString().replaceAll("(access_token=[^&]*)", "access_token=" + newToken);
                    retryRequest = request.newBuilder().url(newUrl).build();
                } else if (request.body() instanceof FormBody) {
                    FormBody.Builder builder = new FormBody.Builder();
                    FormBody oldBody = (FormBody) request.body();
                    for (int i = 0; i < oldBody.size(); i++) {
                        // Decoded first because FormBody.Builder.add encodes again; without this
                        // step, a%20b would be sent as a%2520b.
                        String name = URLDecoder.decode(oldBody.encodedName(i), "UTF-8");
                        String contentValue = URLDecoder.decode(oldBody.encodedValue(i), "UTF-8");
                        // Only the access_token field changes; all other fields are copied in
                        // their original order.
                        if ("access_token".equals(name)) {
                            contentValue = newToken;
                        }
                        builder.add(name, contentValue);
                    }
                    retryRequest = request.newBuilder().post(builder.build()).build();
                }
                // 重新应用签名
                Headers signedHeaders = buildSignedRequest(retryRequest);
                // Re-signed because the signed map includes the replaced access_token.
                retryRequest = signedHeaders != null
                        ? retryRequest.newBuilder().headers(signedHeaders).build()
                        : retryRequest;
                // The nested pass counts under its own URL; a GET whose token changed starts a
                // fresh counter, while a POST keeps adding to the same one.
                Response retryResponse = proceedWithRetry(chain, retryRequest);
                requestCounts.remove(url);
                return retryResponse;
            }

        } else if (isRefreshNeeded(response, customBean)) {
            // An empty result or no current user skips the resend, and the 600 or 601 body is
            // returned as received.
            String newSignToken = refreshSignToken();
            if (StringUtils.isNotEmpty(newSignToken) && UserSession.getCurrentUser(context) != null) {
                // Rebuilt from chain.request(), the request as it reached this interceptor, then
                // re-signed so the sign header is read from UserSession again.
                Request retryRequest = chain.request().newBuilder().build();
                // 重新应用签名
                Headers signedHeaders = buildSignedRequest(retryRequest);
                return proceedWithRetry(chain, signedHeaders != null
                        ? retryRequest.newBuilder().headers(signedHeaders).build()
                        : retryRequest);
            }
        } else if (isNetworkError(response, customBean)) {
            // A 604 response is only reported; its body goes back unchanged, and any exception
            // from reporting is ignored.
            try {
                // 上报时隐藏访问令牌和签名令牌
                MobclickAgent.reportError(BaseApplication.getInstance(),
                        "服务器604,request url=" + request.url().toString().replaceAll("(access_token=[^&]*)", "access_token=***") +
                                ",request header=" + request.headers().newBuilder().removeAll("sign").build().toString());
            } catch (Exception e) {}
        }
        // Each branch that did not return earlier ends here, wrapping bodyStr, possibly replaced,
        // in a fresh body.
        ResponseBody newResponseBody = ResponseBody.create(contentType, bodyStr);
        response = response.newBuilder().body(newResponseBody).build();
        requestCounts.remove(url);
        return response;
    }

    /**
     * 检查是否需要刷新token
     * 当服务器返回601或600状态码时，表示需要刷新token
     *
     * @param response   响应对象
     * @param customBean 自定义响应对象
     * @return 是否需要刷新token
     */
    private boolean isRefreshNeeded(Response response, CustomInterceptorBean customBean) {
        // True for HTTP 601 or a body states or code of 600 or 601; HTTP 600 alone does not count.
        return response.code() == 601
                || (customBean != null
                && (customBean.getStates() == 600
                || customBean.getStates() == 601
                || customBean.getCode() == 600
                || customBean.getCode() == 601));
    }

    /**
     * 刷新签名令牌
     * 当服务器返回600或601状态码时，表示需要刷新signToken
     *
     * @return 刷新后的signToken，如果刷新失败则返回null
     */
    private String refreshSignToken() throws IOException {
        synchronized (AppCredentials.lastTimestamp) {
            long currentTimestamp = DateUtils.getCurrentTimeMillis();
            DbUser user = UserSession.getCurrentUser(context);
            if (user != null) {
                // lastTimestamp is set only after a successful refresh, so a failed attempt does
                // not open the 30-second window; for example, a success at 100000 ms and a new 600
                // at 120000 ms gives a gap of 20000, and the stored token is returned.
                if (currentTimestamp - AppCredentials.lastTimestamp > 30000) {
                    //验证30s内只能刷新一次
                    String url = ApiUrls.TOKEN_REFRESH_URL;
                    //请求刷新signToken

                    Response newResponse = HttpClient.newRequest()
                            .url(url)
                            .addParam("uid", UserSession.getUid(context))
                            .addParam("access_token", NetworkManager.getToken(context))
                            .addParam("refreshToken", UserSession.getCurrentUser(context).getRefreshToken() == null ?
                                    "" : UserSession.getCurrentUser(context).getRefreshToken())
                            .build()
                            .execute();

                    // A non-200 HTTP status closes the response, calls refreshUserInfo with null
                    // and returns null.
                    if (newResponse.code() == 200) {
                        // 请求成功，解析新的signToken
                        String body = newResponse.body().string();
                        Type type = new TypeToken<XybJavaResponseBean<SignTokenVO>>() {
                        }.getType();

                        // Parsed from the body text read just above, which string() also closed,
                        // so the success path needs no close.
                        XybJavaResponseBean<SignTokenVO> responseStrInfo = new Gson().fromJson(body, type);
                        // A body code other than 200 is handled the same way as an HTTP failure.
                        if (responseStrInfo.getCode() != 200) {
                            UserSession.refreshUserInfo(context, null, false, true);
                            return null;
                        } else {
                            SignTokenVO signTokenVO = responseStrInfo.getData();
                            if (signTokenVO != null) {
                                UserSession.updateSignToken(signTokenVO);
                                AppCredentials.lastTimestamp = DateUtils.getCurrentTimeMillis();
                                return signTokenVO.getSignToken();
                            }
                        }
                    } else {
                        newResponse.close();
                        UserSession.refreshUserInfo(context, null, false, true);
                        return null;
                    }
                    // Reached when the body code is 200 but data is null; the timestamp is not
                    // updated.
                    return null;
                } else {
                    return user.getSignToken();
                }
            }
            // No current user means there is nothing to refresh.
            return null;
        }
    }

    /**
     * 验证响应签名
     *
     * @param response 响应对象
     * @param bodyStr  响应体字符串
     * @return 签名是否有效
     */
    private boolean verifySign(Response response, String bodyStr) {

        // A missing or empty appSign header fails verification.
        String appSign = response.header("appSign");
        boolean result = false;
        if (StringUtils.isNotEmpty(appSign)) {
            String appId = AppCredentials.getAppId(context);
            Map<String, Object> varifyMap = new TreeMap<>();
            // Verification signs a single key, json, holding the exact body text as read, with the
            // same appId and release secret used for requests.
            varifyMap.put("json", bodyStr);
            String calculatedSign = LocationUtils.sign(varifyMap, appId, AppCredentials.getReleaseSecret(context));
            result = appSign.equals(calculatedSign);
        }
        return result;
    }

    /**
     * 读取请求体内容
     *
     * @param request 请求对象
     * @return 请求体字符串
     */
    private String readRequestBody(Request request) {
        try {
            Request copy = request.newBuilder().build();
            Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return URLDecoder.decode(buffer.readUtf8(), "utf-8");
        } catch (IOException e) {
            return "something error when show requestBody.";
        }
    }

    /**
     * 获取访问令牌
     * 当服务器返回401状态码时，表示需要获取新的访问令牌
     *
     * @return 新的访问令牌，如果获取失败则返回null
     */
    private String fetchAccessToken() throws IOException {
        synchronized (AppCredentials.initialTimestamp) {
            long currentTimestamp = DateUtils.getCurrentTimeMillis();
            // Within 30 seconds of the last successful fetch, the stored token is returned with no
            // network call; for example, a success at 10000 ms and a 401 at 25000 ms reuses it.
            if (currentTimestamp - AppCredentials.initialTimestamp > 30000) {
                // The stored secret stays empty unless the secret step succeeds again.
                SpUtils.putString(context, ConfigKeys.PREFS_NAME, PreferenceKeys.appSecret, "");

                // 第一步：获取app密钥
                String appSecretUrl = ApiUrls.APP_SECRET_URL;
                Response secretResponse = HttpClient.newRequest()
                        .url(appSecretUrl)
                        .addParam("uuid", UserSession.getDeviceId(context))
                        .build()
                        .execute();
                // A non-200 secret response is closed and the method ends with null.
                if (secretResponse.code() == 200) {
                    BaseResponse<AppSecretVO> secretResponseStrInfo = new Gson().fromJson(secretResponse.body().string(), new TypeToken<BaseResponse<AppSecretVO>>() {
                    }.getType());
                    // A null parse result or missing data returns null right away.
                    if (secretResponseStrInfo == null
                            || secretResponseStrInfo.getData() == null) return null;
                    // 第二步：获取访问令牌
                    String appSecret = secretResponseStrInfo.getData().getAppsecret();
                    // An empty secret also ends with null, because the token step needs it.
                    if (StringUtils.isNotEmpty(appSecret)) {
                        SpUtils.putString(context, ConfigKeys.PREFS_NAME, PreferenceKeys.appSecret, appSecret);
                        String tokenUrl = ApiUrls.ACCESS_TOKEN_URL;
                        Response tokenResponse = HttpClient.newRequest()
                                .url(tokenUrl)
                                .addParam("uuid", UserSession.getDeviceId(context))
                                .addParam("appsecret", appSecret)
                                .addParam("appversion", "" + AppUtils.getVersionCode(context))
                                .build()
                                .execute();

                        if (tokenResponse.code() == 200) {
                            BaseResponse<TokenVO> tokenResponseStrInfo = new Gson().fromJson(tokenResponse.body().string(), new TypeToken<BaseResponse<TokenVO>>() {
                            }.getType());
                            // This check reads states, not code, for the value 200; any other
                            // value or null data ends with null.
                            if (tokenResponseStrInfo.getStates() == 200
                                    && tokenResponseStrInfo.getData() != null) {
                                // 成功获取新token
                                String newToken = tokenResponseStrInfo.getData().getAccess_token();
                                // The token is saved to preferences and to NetworkManager, and
                                // only then does the 30-second window restart.
                                SpUtils.putString(context, ConfigKeys.PREFS_NAME, PreferenceKeys.token, newToken);
                                NetworkManager.setToken(newToken);
                                AppCredentials.initialTimestamp = DateUtils.getCurrentTimeMillis();
                                return newToken;
                            }
                        } else {
                            tokenResponse.close();
                        }
                    }
                } else {
                    secretResponse.close();
                }
            } else {
                return NetworkManager.getToken(context);
            }
            return null;
        }
    }


    /**
     * 检查是否需要重新认证
     *
     * @param response   响应对象
     * @param customBean 自定义响应对象
     * @return 是否需要重新认证
     */
    private boolean isUnauthorized(Response response, CustomInterceptorBean customBean) {
        // True for HTTP 401 or for a body states or code of 401.
        return response.code() == 401
                || (customBean != null
                && (customBean.getStates() == 401
                || customBean.getCode() == 401));
    }

    /**
     * 解析响应体为自定义响应对象
     *
     * @param bodyStr 响应体字符串
     * @return 自定义响应对象
     */
    private CustomInterceptorBean parseBean(String bodyStr) {
        // Gson errors leave the result null; Gson also returns null for an empty string.
        CustomInterceptorBean customBean = null;
        try {
            Type type = new TypeToken<CustomInterceptorBean>() {
            }.getType();
            customBean = new Gson().fromJson(bodyStr, type);
        } catch (Exception e) {
            // 解析失败时保持为null
        }
        return customBean;
    }

    /**
     * 判断是否为文本类型的媒体类型
     *
     * @param contentType 媒体类型
     * @return 是否为文本类型
     */
    private boolean isTextMediaType(MediaType contentType) {
        // For example, text/plain passes on its type, application/json; charset=utf-8 passes on
        // subtype json, and image/png fails every check.
        if (contentType.type() != null && contentType.type().equals("text")) {
            return true;
        }
        if (contentType.subtype() != null &&
                (contentType.subtype().equals("json")
                        || contentType.subtype().equals("xml")
                        || contentType.subtype().equals("html")
                        || contentType.subtype().equals("webviewhtml"))) {
            return true;
        }
        // Matches the full string, so application/x-www-form-urlencoded; charset=utf-8 does not
        // pass this check.
        if (contentType != null && contentType.toString().equals("application/x-www-form-urlencoded")) {
            return true;
        }
        return false;
    }
}
