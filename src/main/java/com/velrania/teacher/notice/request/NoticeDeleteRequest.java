/*
 * Deletes a notice after the user confirms in a CustomDialog. Nothing is sent until the positive
 * button is pressed. That handler dismisses the dialog and issues a GET to the delete URL with the
 * device id header, token, uid and notice id, parsing the reply into a XybJavaResponseBean of
 * String. The negative button only dismisses the dialog, so the caller's callback is never invoked
 * when the user cancels.
 */
package com.velrania.teacher.notice.request;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.dorvabex.weight.CustomDialog;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.notice.entity.NoticeInfo;

import java.lang.reflect.Type;

import okhttp3.Response;

public class NoticeDeleteRequest {


    /**
     * 删除公告
     *
     * @param activity 上下文
     * @param tag      请求标记
     * @param notice   公告数据
     * @param callback 回调
     */
    public static void requestDeleteNotice(Activity activity, RequestTag tag,
                                           NoticeInfo notice,
                                           ResultCallback<XybJavaResponseBean<String>> callback) {
        // A null notice returns before any dialog appears, so the callback is not called either; a
        // detail screen opened without a notice shows no prompt.
        if (notice == null) return;
        new CustomDialog.Builder(activity)
                .setMessage("确定要删除？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed, then the request is built. The notice id and
                        // session values are read at the moment of the click, not when the dialog
                        // was created.
                        dialog.dismiss();
                        HttpClient.get()
                                .url(ApiUrls.ANNOUNCEMENT_DELETE_URL)
                                .addHeader("uuid", UserSession.getDeviceId(activity))
                                .addParams("access_token", NetworkManager.getToken(activity))
                                .addParams("uid", UserSession.getUid(activity))
                                .addParams("id", notice.getId())
                                .build()
                                .execute(new HttpCallback<XybJavaResponseBean<String>>(tag, true, callback) {
                                    @Override
                                    public XybJavaResponseBean<String> parseResponse(Response response) throws Exception {
                                        String json = response.body().string();
                                        // The TypeToken captures XybJavaResponseBean<String> so
                                        // Gson can fill the generic data field with a string.
                                        Type type = new TypeToken<XybJavaResponseBean<String>>() {
                                        }.getType();
                                        return new Gson().fromJson(json, type);
                                    }
                                });
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }
}
