/*
 * Fetches class data for a school selection with an authenticated GET to ApiUrls.MAJOR_LIST_URL.
 * The province and city ids are first folded into a single citySerial value. The remaining ids are
 * renamed to the server's parameter names. Gson parses the response into
 * XybJavaResponseBean<ClassListVO>, and the result goes to the caller's callback through the
 * HttpCallback wrapper.
 */
package com.velrania.teacher.common.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.module.common.entity.ClassListVO;

import java.lang.reflect.Type;

import okhttp3.Response;

public class ClassListApi {

    public static void fetchClassList(Context context, String provinceId, String cityId, String organizationId,
                                     String majorId, String groupId, String classId,
                                     RequestTag requestTag, boolean isDialog,
                                     final ResultCallback<XybJavaResponseBean<ClassListVO>> callback) {
        String url = ApiUrls.MAJOR_LIST_URL;
        String citySerial = "1.40." + provinceId + "." + cityId;
        // A provinceId of "0" replaces the whole serial with "0", so cityId is ignored in that
        // case. The literal is the receiver of equals, so a null provinceId does not throw here.
        if ("0".equals(provinceId)) citySerial = "0";

        HttpCallback<XybJavaResponseBean<ClassListVO>> httpCallback
                = new HttpCallback<XybJavaResponseBean<ClassListVO>>(requestTag, isDialog, callback) {
            @Override
            public XybJavaResponseBean<ClassListVO> parseResponse(Response response) throws Exception {
                String body = response.body().string();
                Type type = new TypeToken<XybJavaResponseBean<ClassListVO>>() {
                }.getType();
                return new Gson().fromJson(body, type);
            }

        };
        HttpClient.get()
                .url(url)
                .addParam("access_token", NetworkManager.getToken(context))
                .addParam("citySerial", citySerial)
                .addParam("schoolId", organizationId)
                .addParam("facultyId", majorId)
                .addParam("specialtyId", groupId)
                .addParam("gradeId", classId)
                .build()
                .execute(httpCallback);
    }
}
