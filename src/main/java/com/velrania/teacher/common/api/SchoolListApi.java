/*
 * Builds a dotted serial from the school type id and a second-level status, then sends it with the
 * access token and four more ids as parameters of a GET request to ApiUrls.MAJOR_LIST_URL. An
 * HttpCallback subclass wraps the request tag, the loading flag and the result callback. Its
 * parseResponse override turns the body into an XybJavaResponseBean<SchoolListVO> with Gson. The
 * method returns void, so callers get the parsed bean only through the callback.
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
import com.velrania.teacher.module.common.entity.SchoolListVO;

import java.lang.reflect.Type;

import okhttp3.Response;

public class SchoolListApi {

    public static void fetchSchoolList(Context context, String schooltypeId, String status, String cityId,
            String facultyId, String specialtyId, String enrollId, RequestTag requestTag, boolean showLoading,
            ResultCallback<XybJavaResponseBean<SchoolListVO>> resultCallback) {
        // The empty start value never reaches the request, because each of the three branches
        // below assigns citySerial.
        String citySerial = "";
        String url = ApiUrls.MAJOR_LIST_URL;
        // "0" or a repeat of the first id means only the first level goes into the serial
        if ("0".equals(status)) {
            citySerial = "1.40." + schooltypeId;
        } else if (schooltypeId.equals(status)) {
            citySerial = "1.40." + schooltypeId;
        } else {
            citySerial = "1.40." + schooltypeId + "." + status;
        }

        // cityId is sent under the key schoolId and enrollId under gradeId, and this builder is
        // given no context.
        HttpClient.get().url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("citySerial", citySerial)
                .param("schoolId", cityId)
                .param("facultyId", facultyId)
                .param("specialtyId", specialtyId)
                .param("gradeId", enrollId)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<SchoolListVO>>(requestTag, showLoading, resultCallback) {

            @Override
            public XybJavaResponseBean<SchoolListVO> parseResponse(Response response) throws Exception {
                String json = response.body().string();
                Type type = new TypeToken<XybJavaResponseBean<SchoolListVO>>() {
                }.getType();
                return new Gson().fromJson(json, type);
            }
        });
    }

}
