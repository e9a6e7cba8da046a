/*
 * Retrieves grade data with an authenticated GET to ApiUrls.MAJOR_LIST_URL. The request is
 * narrowed by a combined citySerial and by school, faculty, specialty and grade ids. An
 * HttpCallback subclass turns the raw body into XybJavaResponseBean<GradeListVO> with Gson before
 * the caller's ResultCallback receives it.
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
import com.velrania.teacher.module.common.entity.GradeListVO;

import java.lang.reflect.Type;

import okhttp3.Response;

public class GradeListApi {

    public static void fetchGradeList(Context context, String provinceId, String cityId, String schoolId,
                                           String facultyId, String specialtyId, String gradeId,
                                           RequestTag requestTag, boolean isDialog,
                                           final ResultCallback<XybJavaResponseBean<GradeListVO>> callback) {
        String url = ApiUrls.MAJOR_LIST_URL;
        String citySerial = "1.40." + provinceId + "." + cityId;
        // Passing provinceId "0" swaps the serial for the single value "0", leaving cityId unused.
        // Because the comparison starts from the literal, a null provinceId does not throw.
        if ("0".equals(provinceId)) citySerial = "0";

        HttpCallback<XybJavaResponseBean<GradeListVO>> httpCallback
                = new HttpCallback<XybJavaResponseBean<GradeListVO>>(requestTag, isDialog, callback) {
            @Override
            public XybJavaResponseBean<GradeListVO> parseResponse(Response response) throws Exception {
                String body = response.body().string();
                // The TypeToken keeps the nested generic type at runtime, so Gson fills in
                // GradeListVO rather than a generic map.
                Type type = new TypeToken<XybJavaResponseBean<GradeListVO>>() {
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
