/*
 * Posts to the publish URL with values read from SelectDataCache, together with the device id
 * header, token and uid, and parses the reply into a XybJavaResponseBean of String. All four
 * content parameters come from the cache at call time, and the presenter clears the cache only
 * after a 200 response.
 */
package com.velrania.teacher.notice.request;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.notice.cache.SelectDataCache;

import java.lang.reflect.Type;

import okhttp3.Response;

public class NoticePublishRequest {

    /**
     * 发布公告
     *
     * @param activity 上下文
     * @param tag      请求标记
     * @param callback 回调
     */
    public static void requestPublishNotice(Activity activity, RequestTag tag,
                                            ResultCallback<XybJavaResponseBean<String>> callback) {

        HttpClient.post()
                .url(ApiUrls.ANNOUNCEMENT_PUBLISH_URL)
                .addHeader("uuid", UserSession.getDeviceId(activity))
                .addParams("access_token", NetworkManager.getToken(activity))
                .addParams("uid", UserSession.getUid(activity))
                .addParams("title", SelectDataCache.getTeacherCode())
                .addParams("content", SelectDataCache.getSchoolCode())
                .addParams("deptIds", SelectDataCache.getStudentIdsJson())
                .addParams("teacherDept", SelectDataCache.buildTeacherDeptJson())
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<String>>(tag, true, callback) {
                    @Override
                    public XybJavaResponseBean<String> parseResponse(Response response) throws Exception {
                        String json = response.body().string();
                        // Gson needs the TypeToken to keep the String type argument of the
                        // response bean.
                        Type type = new TypeToken<XybJavaResponseBean<String>>() {
                        }.getType();
                        return new Gson().fromJson(json, type);
                    }
                });
    }
}
