/*
 * Loads the school year entries for one user type and parses them into a response bean of
 * Id8NameVO. loadByUserType sends the uuid header, the session token and uid, and typeOne as
 * userType. It runs the request with an anonymous HttpCallback whose parseResponse deserializes
 * the body with Gson. The loading flag is fixed to false. The element type here is Id8NameVO,
 * unlike the Id8NameListObj used by the other list loaders in this package.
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
import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;

/**
 * 学年接口
 */
public class UserTypeNameList {
    public static final String TYPE_ONE = "1";
    public static final String TYPE_TWO = "2";

    /**
     * The typeOne argument is forwarded under the name userType; HttpCallback gets the tag, a
     * false loading flag and the callback.
     */
    public static void loadByUserType(Activity activity, RequestTag tag, String typeOne,
            ResultCallback<XybJavaResponseBean<List<Id8NameVO>>> callback) {
        // The session values are read fresh from the Activity each call rather than cached.
        HttpClient.request()
                .url(ApiUrls.SCHOOL_YEAR_URL)
                .addHeader("uuid", UserSession.getDeviceId(activity))
                .addParam("access_token", NetworkManager.getToken(activity))
                .addParam("uid", UserSession.getUid(activity))
                .addParam("userType", typeOne)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<List<Id8NameVO>>>(tag, false, callback) {
                    // Parses the reply for HttpCallback; Gson exceptions go back through the
                    // throws clause.
                    @Override
                    public XybJavaResponseBean<List<Id8NameVO>> parseResponse(Response response)
                            throws Exception {
                        String resultJson = response.body().string();
                        // The TypeToken makes Gson build Id8NameVO objects inside the list instead
                        // of generic maps.
                        Type type = new TypeToken<XybJavaResponseBean<List<Id8NameVO>>>() {}.getType();
                        XybJavaResponseBean<List<Id8NameVO>> resultBean = new Gson()
                                .fromJson(resultJson, type);

                        return resultBean;
                    }
                });
    }
}
