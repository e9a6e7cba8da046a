/*
 * Requests department data with an authenticated GET to ApiUrls.MAJOR_LIST_URL, filtered by
 * location, school, faculty, specialty and grade. The province and city ids are combined into one
 * citySerial parameter before sending. The response body is parsed by Gson into
 * XybJavaResponseBean<DepartmentListVO>, and the result is delivered to the caller's
 * ResultCallback through an HttpCallback.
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
import com.velrania.teacher.module.common.entity.DepartmentListVO;

import java.lang.reflect.Type;

import okhttp3.Response;

public class DepartmentListApi {

    public static void fetchDepartmentList(Context context, String provinceId, String cityId, String schoolId,
                                     String facultyId, String specialtyId, String gradeId,
                                     RequestTag requestTag, boolean isDialog,
                                     final ResultCallback<XybJavaResponseBean<DepartmentListVO>> callback) {
        String url = ApiUrls.MAJOR_LIST_URL;
        String citySerial = "1.40." + provinceId + "." + cityId;
        // When provinceId is "0", the serial collapses to "0" and the city id is dropped. Calling
        // equals on the constant keeps a null provinceId from throwing.
        if ("0".equals(provinceId)) citySerial = "0";

        HttpCallback<XybJavaResponseBean<DepartmentListVO>> httpCallback
                = new HttpCallback<XybJavaResponseBean<DepartmentListVO>>(requestTag, isDialog, callback) {
            @Override
            public XybJavaResponseBean<DepartmentListVO> parseResponse(Response response) throws Exception {
                String body = response.body().string();
                Type type = new TypeToken<XybJavaResponseBean<DepartmentListVO>>() {
                }.getType();
                return new Gson().fromJson(body, type);
            }

        };
        HttpClient.get()
                .url(url)
                .addParam("access_token", NetworkManager.getToken(context))
                .addParam("citySerial", citySerial)
                .addParam("schoolId", schoolId)
                .addParam("facultyId", facultyId)
                .addParam("specialtyId", specialtyId)
                .addParam("gradeId", gradeId)
                .build()
                .execute(httpCallback);
    }
}
