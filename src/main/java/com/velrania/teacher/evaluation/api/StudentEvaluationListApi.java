/*
 * Loads one page of student evaluations, narrowed by evaluation type, term, plan, module, project
 * and search key. Only filters that carry a value are added to the form, so the server sees no key
 * for an unused filter. The page number comes from the ListHelper. The JSON reply is parsed into a
 * response bean wrapping a paged list of evaluation entities, and HttpCallback hands it to the
 * caller's callback with the list view as tag.
 */
package com.velrania.teacher.evaluation.api;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.BaseListView;
import com.dorvabex.http.HttpClient;
import com.dorvabex.http.builder.FormRequestBuilder;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.practice_evaluation.entity.StudentEvalutionEntity;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 描述：学生实践评价列表
 */

public class StudentEvaluationListApi {

    /**
     * Evaluation-type codes passed as the evaluate argument; only 1 and 2 are ever sent to the
     * server.
     */
    public static final int EVALUATE_ALL = 0; // 全部
    public static final int EVALUATE_TEACHER = 1; // 教师评价
    public static final int EVALUATE_COMPANY = 2; // 企业评价

    /**
     * @param evaluate  0全部，1教师评价，2企业评价
     */
    public static void loadStudentEvaluationList(Activity activity, ListHelper listHelper, BaseListView listview,
                                                 boolean isLoading, int evaluate, String schoolTermId,
                                                 String planId, String moduleId, String projectId, String key,
                                                 ResultCallback<XybJavaResponseBean<XybJavaListBean<StudentEvalutionEntity>>> resultCallback) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("access_token", NetworkManager.getToken(activity));
        map.put("uid", UserSession.getUid(activity));
        // Any other value, including EVALUATE_ALL (0) or an out-of-range number such as 5, leaves
        // the evaluate field out, so the list is not narrowed by type; for example, evaluate = 2
        // sends evaluate=2.
        if (evaluate == 1 || evaluate == 2)
            map.put("evaluate", String.valueOf(evaluate));
        // The presenters call listHelper.reset() before a fresh load and reuse the helper's
        // current page for load-more, so this value decides which slice comes back.
        map.put("page", String.valueOf(listHelper.getPage()));
        // Null or empty filters are skipped, so an empty key from the filter screen means no
        // keyword search.
        if (StringUtils.isNotEmpty(schoolTermId))
            map.put("schoolTermId", schoolTermId);
        if (StringUtils.isNotEmpty(planId))
            map.put("planId", planId);
        if (StringUtils.isNotEmpty(moduleId))
            map.put("moduleId", moduleId);
        if (StringUtils.isNotEmpty(projectId))
            map.put("projectId", projectId);
        if (StringUtils.isNotEmpty(key))
            map.put("key", key);
        ((FormRequestBuilder) HttpClient.request().url(ApiUrls.PRACTICE_EVALUATE_LOAD_URL)
                .addHeader("uuid", UserSession.getDeviceId(activity)))
                .params(map)
                .build().execute(new HttpCallback<XybJavaResponseBean<XybJavaListBean<StudentEvalutionEntity>>>(listview, isLoading, resultCallback) {
            @Override
            public XybJavaResponseBean<XybJavaListBean<StudentEvalutionEntity>> parseResponse(Response response) throws Exception {
                String data = response.body().string();
                Type type = new TypeToken<XybJavaResponseBean<XybJavaListBean<StudentEvalutionEntity>>>() {}.getType();
                return new Gson().fromJson(data, type);
            }
        });
    }
}
