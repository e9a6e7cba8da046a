/*
 * Fetches a page of students in one class with a GET to ApiUrls.GET_KLASS_STUDENT_URL. It sends
 * the access token, the user, adviser and class ids, and the page number. Gson parses the reply
 * into an XybJavaResponseBean wrapping an XybJavaListBean of StudentInfoVO, which is handed to the
 * result callback.
 */
package com.velrania.teacher.net.contact;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.module.common.entity.StudentInfoVO;

import java.lang.reflect.Type;

import okhttp3.Response;

public class StudentListApi {
    public static void fetchStudents(Context context, String uid, String adviserId, String classId, int page, RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<XybJavaListBean<StudentInfoVO>>> resultCallback) {
        String url = ApiUrls.GET_KLASS_STUDENT_URL;
        // All three ids pass through as given, while page is turned into decimal text. The context
        // is also given to the builder.
        HttpClient.get().context(context).url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("uid", uid)
                .param("adviserId", adviserId)
                .param("classId", classId)
                .param("page", "" + page)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<XybJavaListBean<StudentInfoVO>>>(requestTag, showLoading, resultCallback) {

            @Override
            public XybJavaResponseBean<XybJavaListBean<StudentInfoVO>> parseResponse(Response response) throws Exception {
                // ResponseBody.string() loads the whole reply into memory, so a large page is held
                // as one string before Gson parses it.
                String json = response.body().string();
                Type type = new TypeToken<XybJavaResponseBean<XybJavaListBean<StudentInfoVO>>>() {
                }.getType();
                return new Gson().fromJson(json, type);
            }
        });
    }
}
