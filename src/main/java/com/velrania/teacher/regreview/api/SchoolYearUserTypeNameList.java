/*
 * Queries the term entries for one school year and one user type and parses them into a response
 * bean of Id8NameListObj. loadBySchoolYear sends the uuid header, the token, the uid, the
 * schoolYear and the typeOne argument as the userType parameter. It uses an anonymous HttpCallback
 * whose parseResponse deserializes the body with Gson. The loading flag is fixed to false. The
 * class also holds two public string constants.
 */
package com.velrania.teacher.regreview.api;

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
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;

/**
 * 按学年查询学期
 */
public class SchoolYearUserTypeNameList {
    public static final String TYPE_ONE = "1";
    public static final String TYPE_TWO = "2";

    /**
     * The value passed as typeOne is sent under the parameter name userType, not typeOne.
     */
    public static void loadBySchoolYear(Activity activity, RequestTag tag, String schoolYear,
            String typeOne, ResultCallback<XybJavaResponseBean<List<Id8NameListObj>>> callback) {
        // Header and parameters are read from the Activity and session at call time, as in the
        // other loaders of this package.
        HttpClient.request()
                .url(ApiUrls.SCHOOL_TERM_URL)
                .addHeader("uuid", UserSession.getDeviceId(activity))
                .addParam("access_token", NetworkManager.getToken(activity))
                .addParam("uid", UserSession.getUid(activity))
                .addParam("uid", UserSession.getUid(activity))
                .addParam("schoolYear", schoolYear)
                .addParam("userType", typeOne)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<List<Id8NameListObj>>>(tag, false,
                        callback) {
                    // Called by HttpCallback; a parse failure leaves as an exception through the
                    // throws clause.
                    @Override
                    public XybJavaResponseBean<List<Id8NameListObj>> parseResponse(Response response)
                            throws Exception {
                        // The body is read into a string once, and only that text is used after
                        // this.
                        String resultJson = response.body().string();
                        // The TypeToken gives Gson the List element type, so entries become
                        // Id8NameListObj.
                        Type type = new TypeToken<XybJavaResponseBean<List<Id8NameListObj>>>() {}
                                .getType();
                        XybJavaResponseBean<List<Id8NameListObj>> resultBean = new Gson()
                                .fromJson(resultJson, type);

                        return resultBean;
                    }
                });
    }
}
