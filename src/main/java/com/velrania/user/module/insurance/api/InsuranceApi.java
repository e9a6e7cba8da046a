/*
 * Wraps each insurance endpoint in a static method. Each method builds one request through the
 * shared HttpClient, tags it with the caller's RequestTag, always adds access_token and uid from
 * the current session, and queues it asynchronously. Every method passes its own Gson TypeToken to
 * the private callback helper, which parses the body into an XybJavaResponseBean of the right data
 * type and hands it to the ResultCallback. The read methods pass the caller's isLoading flag,
 * while savePerson, submitOrder and payOrder always pass true. The presenters shown here check
 * getCode() themselves.
 */
package com.velrania.user.module.insurance.api;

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
import com.velrania.user.module.insurance.entity.InsCaseEntity;
import com.velrania.user.module.insurance.entity.InsDetail;
import com.velrania.user.module.insurance.entity.InsOrder;
import com.velrania.user.module.insurance.entity.InsOrderDate;
import com.velrania.user.module.insurance.entity.InsPerson;
import com.velrania.user.module.insurance.entity.InsSetting;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;

/**
 * 实习险投保：保险详情、保障期限、被保人、订单、支付和条款。
 */
public class InsuranceApi {

    // 在售保险的详情，带本人已填的被保人信息
    public static void loadGoodsDetail(Activity activity, RequestTag requestTag, boolean isLoading, ResultCallback<XybJavaResponseBean<InsDetail>> callback) {
        // The anonymous TypeToken subclass keeps the full generic type
        // XybJavaResponseBean<InsDetail> despite erasure, which lets Gson build InsDetail for data
        // instead of a generic map.
        HttpClient.getInstance()
                .tag(requestTag.getHttpTag())
                .url(ApiUrls.INSURANCE_GOODS_DETAIL_URL)
                .param("access_token", NetworkManager.getToken(activity))
                .param("uid", UserSession.getUid(activity))
                .build()
                .enqueue(callback(requestTag, isLoading, new TypeToken<XybJavaResponseBean<InsDetail>>() {
                }.getType(), callback));
    }

    // 保险可选的保障期限
    public static void loadAmountList(Activity activity, RequestTag requestTag, boolean isLoading, String goodsId, ResultCallback<XybJavaResponseBean<List<InsOrderDate>>> callback) {
        // goodsId selects which product's coverage periods are listed. The data is a list, so the
        // token names List<InsOrderDate>.
        HttpClient.getInstance()
                .tag(requestTag.getHttpTag())
                .url(ApiUrls.INSURANCE_AMOUNT_LIST_URL)
                .param("access_token", NetworkManager.getToken(activity))
                .param("uid", UserSession.getUid(activity))
                .param("goodsId", goodsId)
                .build()
                .enqueue(callback(requestTag, isLoading, new TypeToken<XybJavaResponseBean<List<InsOrderDate>>>() {
                }.getType(), callback));
    }

    // 性别、证件类型、与投保人关系的选项
    public static void loadSetting(Activity activity, RequestTag requestTag, boolean isLoading, ResultCallback<XybJavaResponseBean<InsSetting>> callback) {
        // These options feed InsChooser, which requests them on first use and keeps them for the
        // rest of its life.
        HttpClient.getInstance()
                .tag(requestTag.getHttpTag())
                .url(ApiUrls.INSURANCE_SETTING_URL)
                .param("access_token", NetworkManager.getToken(activity))
                .param("uid", UserSession.getUid(activity))
                .build()
                .enqueue(callback(requestTag, isLoading, new TypeToken<XybJavaResponseBean<InsSetting>>() {
                }.getType(), callback));
    }

    // 常用被保人
    public static void loadPersonList(Activity activity, RequestTag requestTag, boolean isLoading, ResultCallback<XybJavaResponseBean<List<InsPerson>>> callback) {
        // Same request as loadSetting except for the url and the result type, which here is a list
        // of saved persons.
        HttpClient.getInstance()
                .tag(requestTag.getHttpTag())
                .url(ApiUrls.INSURANCE_PERSON_LIST_URL)
                .param("access_token", NetworkManager.getToken(activity))
                .param("uid", UserSession.getUid(activity))
                .build()
                .enqueue(callback(requestTag, isLoading, new TypeToken<XybJavaResponseBean<List<InsPerson>>>() {
                }.getType(), callback));
    }

    // 新增（id 为空）或修改被保人；关系 id "0" 为本人
    public static void savePerson(Activity activity, RequestTag requestTag, String id, String trueName, Id8NameVO sexType,
                                  String birthday, Id8NameVO idCardType, String idNumber, String mobile, Id8NameVO correlation,
                                  ResultCallback<XybJavaResponseBean<InsPerson>> callback) {
        // A null Id8NameVO choice is sent as an empty string instead of being dereferenced, so
        // saving with sex, id type or relation unpicked does not throw. Plain string arguments go
        // to param unchanged, including a null id for a new person.
        HttpClient.getInstance()
                .tag(requestTag.getHttpTag())
                .url(ApiUrls.INSURANCE_PERSON_SAVE_URL)
                .param("access_token", NetworkManager.getToken(activity))
                .param("uid", UserSession.getUid(activity))
                .param("id", id)
                .param("trueName", trueName)
                .param("sexType", sexType == null ? "" : sexType.getId())
                .param("birthday", birthday)
                .param("idCardType", idCardType == null ? "" : idCardType.getId())
                .param("idNumber", idNumber)
                .param("mobile", mobile)
                .param("correlation", correlation == null ? "" : correlation.getId())
                .build()
                .enqueue(callback(requestTag, true, new TypeToken<XybJavaResponseBean<InsPerson>>() {
                }.getType(), callback));
    }

    // 下单：保险、保障期限、生效日期和被保人，得到待支付的订单
    public static void submitOrder(Activity activity, RequestTag requestTag, String goodsId, String amountId, String effectiveDate,
                                   String personId, ResultCallback<XybJavaResponseBean<InsOrder>> callback) {
        // Passes true for isLoading whatever the caller wants, like the other two writes.
        // InsNewPresenter supplies effectiveDate in the yyyy-MM-dd form that InsChooser produces.
        HttpClient.getInstance()
                .tag(requestTag.getHttpTag())
                .url(ApiUrls.INSURANCE_ORDER_SUBMIT_URL)
                .param("access_token", NetworkManager.getToken(activity))
                .param("uid", UserSession.getUid(activity))
                .param("goodsId", goodsId)
                .param("amountId", amountId)
                .param("effectiveDate", effectiveDate)
                .param("personId", personId)
                .build()
                .enqueue(callback(requestTag, true, new TypeToken<XybJavaResponseBean<InsOrder>>() {
                }.getType(), callback));
    }

    // 支付订单
    public static void payOrder(Activity activity, RequestTag requestTag, String id, ResultCallback<XybJavaResponseBean<Object>> callback) {
        // data is parsed as Object, so Gson turns it into whatever generic structure the JSON
        // holds, for example a map when it is an object.
        HttpClient.getInstance()
                .tag(requestTag.getHttpTag())
                .url(ApiUrls.INSURANCE_ORDER_PAY_URL)
                .param("access_token", NetworkManager.getToken(activity))
                .param("uid", UserSession.getUid(activity))
                .param("id", id)
                .build()
                .enqueue(callback(requestTag, true, new TypeToken<XybJavaResponseBean<Object>>() {
                }.getType(), callback));
    }

    // 我的保单：type 0 历史保单，1 当前保单
    public static void loadOrderList(Activity activity, RequestTag requestTag, boolean isLoading, int type, ResultCallback<XybJavaResponseBean<List<InsOrder>>> callback) {
        // type is sent as text, so 0 becomes "0" for past policies and 1 becomes "1" for current
        // ones. Other values are sent without any check.
        HttpClient.getInstance()
                .tag(requestTag.getHttpTag())
                .url(ApiUrls.INSURANCE_ORDER_LIST_URL)
                .param("access_token", NetworkManager.getToken(activity))
                .param("uid", UserSession.getUid(activity))
                .param("type", String.valueOf(type))
                .build()
                .enqueue(callback(requestTag, isLoading, new TypeToken<XybJavaResponseBean<List<InsOrder>>>() {
                }.getType(), callback));
    }

    // 保单详情
    public static void loadOrderDetail(Activity activity, RequestTag requestTag, boolean isLoading, String id, ResultCallback<XybJavaResponseBean<InsOrder>> callback) {
        // Looks up one policy by its id and parses it into the same InsOrder type that submitOrder
        // returns.
        HttpClient.getInstance()
                .tag(requestTag.getHttpTag())
                .url(ApiUrls.INSURANCE_ORDER_DETAIL_URL)
                .param("access_token", NetworkManager.getToken(activity))
                .param("uid", UserSession.getUid(activity))
                .param("id", id)
                .build()
                .enqueue(callback(requestTag, isLoading, new TypeToken<XybJavaResponseBean<InsOrder>>() {
                }.getType(), callback));
    }

    // 保单所投保险的条款
    public static void loadClauseList(Activity activity, RequestTag requestTag, boolean isLoading, String orderId, ResultCallback<XybJavaResponseBean<List<InsCaseEntity>>> callback) {
        // Terms are keyed by the order id, not the goods id. InsCasePresenterImpl takes that id
        // from the "ID" intent extra.
        HttpClient.getInstance()
                .tag(requestTag.getHttpTag())
                .url(ApiUrls.INSURANCE_CLAUSE_LIST_URL)
                .param("access_token", NetworkManager.getToken(activity))
                .param("uid", UserSession.getUid(activity))
                .param("orderId", orderId)
                .build()
                .enqueue(callback(requestTag, isLoading, new TypeToken<XybJavaResponseBean<List<InsCaseEntity>>>() {
                }.getType(), callback));
    }

    /**
     * Builds the HttpCallback used by every method above. The type passed in must match T, because
     * Gson trusts it and a mismatch shows up only when data is later read as the wrong class.
     */
    private static <T> HttpCallback<XybJavaResponseBean<T>> callback(RequestTag requestTag, boolean isLoading, final Type type,
                                                                      ResultCallback<XybJavaResponseBean<T>> callback) {
        return new HttpCallback<XybJavaResponseBean<T>>(requestTag, isLoading, callback) {
            @Override
            public XybJavaResponseBean<T> parseResponse(Response response) throws Exception {
                // Reads the whole body into one string. Any failure here or in the Gson parse
                // below leaves parseResponse as an exception, as its throws clause allows.
                String json = response.body().string();
                return new Gson().fromJson(json, type);
            }
        };
    }
}
