/*
 * Sends a form request that completes a scanned-code login for a chosen school. The request
 * carries the device id as a "uuid" header and the session token, uid, scanned code and key, login
 * key and school fields as parameters. The JSON reply is parsed into a response wrapper holding a
 * list of MyStudentEntity, which goes to the caller's callback.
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

public class BindStudentSchoolApi {


	/**
	 * rt and isVisState go unchanged to HttpCallback. Each string argument becomes a form
	 * parameter of the same name.
	 */
	public static void bindStudentSchool(Activity activity, RequestTag rt, boolean isVisState, String code, String key, String loginKey, String schoolId, String schoolName, ResultCallback<XybJavaResponseBean<XybJavaListBean<MyStudentEntity>>> callback) {
		String url = ApiUrls.SCAN_CODE_LOGIN_SUCCESS_URL;
		HttpClient.newFormRequest().url(url)
				.addHeader("uuid", UserSession.getDeviceId(activity))
				.addParam("access_token", NetworkManager.getToken(activity))
				.addParam("uid", UserSession.getUid(activity))
				.addParam("code", code)
				.addParam("key", key)
				.addParam("loginKey", loginKey)
				.addParam("schoolId", schoolId)
				.addParam("schoolName", schoolName)
				.build().execute(new HttpCallback<XybJavaResponseBean<XybJavaListBean<MyStudentEntity>>>(rt, isVisState, callback) {
					@Override
					public XybJavaResponseBean<XybJavaListBean<MyStudentEntity>> parseResponse(Response response) throws Exception {
						String json = response.body().string();
						// The anonymous TypeToken subclass keeps the full nested generic type.
						// Without it, erasure would leave Gson unable to build the list elements
						// as MyStudentEntity.
						Type type = new TypeToken<XybJavaResponseBean<XybJavaListBean<MyStudentEntity>>>() {
						}.getType();
						return new Gson().fromJson(json, type);
					}
				});
	}
}
