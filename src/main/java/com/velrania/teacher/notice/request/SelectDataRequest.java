/*
 * Posts the device id header, token and uid to the department-list URL, and parses the reply with
 * Gson into a XybJavaResponseBean holding a list of SelectData. NoticeSelectPresenterImpl stores
 * that list in SelectDataCache and decides from its own type value which screen to open next.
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
import com.velrania.teacher.module.notice.entity.SelectData;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;

public class SelectDataRequest {

    /**
     * 获取选择数据
     *
     * @param activity 上下文
     * @param tag      请求标记
     * @param type     类型
     * @param callback 回调
     */
    public static void requestSelectData(Activity activity, RequestTag tag,
                                         int type,
                                         ResultCallback<XybJavaResponseBean<List<SelectData>>> callback) {

        HttpClient.post()
                .url(ApiUrls.MANAGER_DEPARTMENT_LIST_URL)
                .addHeader("uuid", UserSession.getDeviceId(activity))
                .addParams("access_token", NetworkManager.getToken(activity))
                .addParams("uid", UserSession.getUid(activity))
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<List<SelectData>>>(tag, false, callback) {
                    @Override
                    public XybJavaResponseBean<List<SelectData>> parseResponse(Response response) throws Exception {
                        String json = response.body().string();
                        // The anonymous TypeToken records List<SelectData>, so Gson builds
                        // SelectData objects for the list items; this local named type is
                        // unrelated to the method's int type parameter.
                        Type type = new TypeToken<XybJavaResponseBean<List<SelectData>>>() {
                        }.getType();
                        return new Gson().fromJson(json, type);
                    }
                });
    }

}
