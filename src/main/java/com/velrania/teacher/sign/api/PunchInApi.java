/*
 * Submits a single clock-in record as a form POST to CLOCK_POST_URL and passes the Gson-parsed
 * reply to the caller's callback. postPunchIn turns its arguments, plus the session token, device
 * model and device id, into string parameters. It adds the optional reason and image only when
 * they are present, then runs the request through HttpClient with an HttpCallback built from the
 * tag, the dialog flag and the callback.
 */
package com.velrania.teacher.sign.api;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.dorvabex.http.request.PostRequest;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.db.cache.UserSession;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

// 打卡 只负责网络请求 拼参数+发请求+解析+回调
public class PunchInApi {
    /**
     * 提交打卡记录
     */
    public static void postPunchIn(final Context activity,
                                   RequestTag tag,
                                   boolean showDialog,
                                   String uid,
                                   String planId,
                                   double latitude,
                                   double longitude,
                                   String address,
                                   String clockType,
                                   int clockState,
                                   String clockDate,
                                   int clockStatus,
                                   String image,
                                   final ResultCallback<XybJavaResponseBean<Object>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", NetworkManager.getToken(activity));
        params.put("uid", uid);
        // The plan id is sent under the key taskId and the location result clockState under
        // punchInStatus, so the parameter keys differ from the argument names.
        params.put("taskId", planId);
        params.put("lat", String.valueOf(latitude));
        params.put("lng", String.valueOf(longitude));
        params.put("address", address);
        params.put("punchInStatus", String.valueOf(clockState)); // 定位结果
        // Same mapping as the one-tap request: 0 is sent as "1", and any other status is sent as
        // given.
        clockStatus = clockStatus == 0 ? 1 : clockStatus;
        params.put("clockStatus", String.valueOf(clockStatus)); // 打卡状态
        params.put("clockDate", clockDate);
        params.put("deviceName", Build.MODEL);
        params.put("deviceToken", UserSession.getDeviceId(activity));
        // reason and imgUrl are left out of the map entirely unless StringUtils.isNotEmpty accepts
        // the value, so callers may pass empty strings for them.
        if (StringUtils.isNotEmpty(clockType)) {
            params.put("reason", clockType);
        }
        if (StringUtils.isNotEmpty(image)) {
            params.put("imgUrl", image);
        }
        // isAmap is always sent as "1" here, unlike the one-tap clock request, which sends no such
        // key.
        params.put("isAmap", "1");
        String url = ApiUrls.CLOCK_POST_URL;
        ((PostRequest) HttpClient.post().tag(tag.getHttpTag()).url(url)).params(params).build().execute(new HttpCallback<XybJavaResponseBean<Object>>(tag, showDialog, callback) {

            @Override
            public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                // The body is read fully into a string once, then Gson builds the generic response
                // bean from the TypeToken type.
                String json = response.body().string();
                Type type = new TypeToken<XybJavaResponseBean<Object>>() {
                }.getType();
                return new Gson().fromJson(json, type);
            }
        });
    }
}
