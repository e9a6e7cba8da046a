/*
 * Searches schools by keyword. The token and keyword go into a map that becomes the form body. The
 * reply is parsed with Gson into a list of SchoolSearchPYVO, and HttpCallback is given the view,
 * the dialog flag and the caller's callback.
 */
package com.velrania.teacher.login.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.dorvabex.http.builder.FormRequestBuilder;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.module.login.entity.SchoolSearchPYVO;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class SchoolSearchApi {

    public static void searchSchools(Context context, RequestTag view, boolean showDlg,
                                     String keywords, ResultCallback<XybJavaResponseBean<List<SchoolSearchPYVO>>> resultCallback) {
        // Parameters are gathered into a map and applied in one params call instead of chained
        // addParam calls. Because it is a HashMap, a null keyword is accepted at this step.
        Map<String, String> formBody = new HashMap<>();
        formBody.put("access_token", NetworkManager.getToken(context));
        formBody.put("name", keywords);
        ((FormRequestBuilder) HttpClient.post().url(ApiUrls.DEPARTMENT_DATA_URL))
                .params(formBody)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<List<SchoolSearchPYVO>>>(view, showDlg, resultCallback) {
                    @Override
                    public XybJavaResponseBean<List<SchoolSearchPYVO>> parseResponse(Response response) throws Exception {
                        String json = response.body().string();
                        // The TypeToken keeps the List element type, so each entry is built as a
                        // SchoolSearchPYVO instead of a generic map.
                        Type type = new TypeToken<XybJavaResponseBean<List<SchoolSearchPYVO>>>() {
                        }.getType();
                        return new Gson().fromJson(json, type);
                    }
                });
    }
}
