/*
 * Sends a teacher login as a form POST. The password goes through EncryptUtils.encrypt before it
 * is added, alongside the login string, the chosen school's id and name, and the access token. The
 * JSON reply is parsed with Gson into a response wrapping User. It is handed to an HttpCallback
 * built with the view, the dialog flag and the caller's callback.
 */
package com.velrania.teacher.login.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.dorvabex.utils.EncryptUtils;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.module.login.entity.User;

import java.lang.reflect.Type;

import okhttp3.Response;

public class LoginApi {

    public static void login(Context context, RequestTag view, boolean showDlg, String user, String pwd,
                                   String schoolID, String schoolName, ResultCallback<XybJavaResponseBean<User>> resultCallback) {
        String url = ApiUrls.BY_TEACHER_LOGIN_URL;
        // Only the encrypted form of the password goes into the request; LoginPresenter recomputes
        // the same encryption on success to hand to the view.
        String newStr = EncryptUtils.encrypt(pwd);
        HttpClient.post().url(url)
                .addParam("access_token", NetworkManager.getToken(context))
                .addParam("loginStr", user)
                .addParam("password", newStr)
                .addParam("schoolId", schoolID)
                .addParam("schoolName", schoolName)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<User>>(view, showDlg, resultCallback) {
                    @Override
                    public XybJavaResponseBean<User> parseResponse(Response response) throws Exception {
                        String json = response.body().string();
                        Type type = new TypeToken<XybJavaResponseBean<User>>() {
                        }.getType();
                        return new Gson().fromJson(json, type);
                    }
                });
    }
}
