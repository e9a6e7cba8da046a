/*
 * Sends the scanned code and key to the URL in SCAN_CODE_CANCEL_URL, with the session token, uid
 * and a "uuid" device header. The reply is parsed into a response wrapper carrying a list of
 * MyStudentEntity. ScanResultPresenter.cancel is the caller shown here.
 */
package com.velrania.teacher.api;

import android.app.Activity;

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
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.my_student.entity.MyStudentEntity;

import java.lang.reflect.Type;

import okhttp3.Response;

public class StudentsByKeyApi {


	/**
	 * code and key are forwarded untouched. rt and isVisState go straight to HttpCallback, which
	 * hands the parsed bean to callback.
	 */
	public static void getStudentsByKey(Activity activity, RequestTag rt, boolean isVisState, String code, String key, ResultCallback<XybJavaResponseBean<XybJavaListBean<MyStudentEntity>>> callback) {
		String url = ApiUrls.SCAN_CODE_CANCEL_URL;
		HttpClient.newFormRequest().url(url)
				.addHeader("uuid", UserSession.getDeviceId(activity))
				.addParam("access_token", NetworkManager.getToken(activity))
				.addParam("uid", UserSession.getUid(activity))
				.addParam("code", code)
				.addParam("key", key)
				.build().execute(new HttpCallback<XybJavaResponseBean<XybJavaListBean<MyStudentEntity>>>(rt, isVisState, callback) {
					@Override
					public XybJavaResponseBean<XybJavaListBean<MyStudentEntity>> parseResponse(Response response) throws Exception {
						String json = response.body().string();
						// The TypeToken subclass keeps the nested generic type so Gson can build
						// MyStudentEntity elements despite erasure.
						Type type = new TypeToken<XybJavaResponseBean<XybJavaListBean<MyStudentEntity>>>() {
						}.getType();
						return new Gson().fromJson(json, type);
					}
				});
	}
}
