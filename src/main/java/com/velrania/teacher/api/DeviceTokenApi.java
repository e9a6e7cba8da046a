/*
 * Posts a user's device push tokens to the registration URL as form parameters, with the session
 * token, and parses the JSON reply into a response wrapper whose data is left untyped.
 */
package com.velrania.teacher.api;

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

import java.lang.reflect.Type;

import okhttp3.Response;

public class DeviceTokenApi {

	/**
	 * clientType is sent as its decimal string, so 2 becomes "2". Unlike the scan-code calls, uid
	 * comes from the caller rather than the session, and no uuid header is added.
	 */
	public static void uploadDeviceToken(Context context, String uid, int clientType, String deviceTokens, RequestTag rt, boolean isVisState, ResultCallback<XybJavaResponseBean<Object>> callback) {
		String url = ApiUrls.REG_DEVICE_TOKENS_URL;
		HttpClient.newFormRequest().url(url)
				.addParam("access_token", NetworkManager.getToken(context))
				.addParam("uid", uid)
				.addParam("clientType", clientType + "")
				.addParam("deviceTokens", deviceTokens)
				.build().execute(new HttpCallback<XybJavaResponseBean<Object>>(rt, isVisState, callback) {
					@Override
					public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
						String json = response.body().string();
						Type type = new TypeToken<XybJavaResponseBean<Object>>() {
						}.getType();
						return new Gson().fromJson(json, type);
					}
				});
	}
}
