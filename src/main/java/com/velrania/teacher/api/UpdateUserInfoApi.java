/*
 * Sends a whole set of profile fields for one user as form parameters to the edit URL and parses
 * the reply into a response wrapper with untyped data. The uid is taken from the caller rather
 * than the session, while the access token is still read through the context.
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

public class UpdateUserInfoApi {
	/**
	 * 更新用户信息
	 * @param context 上下文
	 * @param uid  uid
	 * @param id     adviserId
	 */
	public static void updateUserInfo(Context context, String uid,String id, String userImgUrl, String nickname,
									  String sex, String birthday, String birthplaceId, String schoolId, String facultyId, String specialtyId, String gradeId,
									  RequestTag rt, boolean isVisState, ResultCallback<XybJavaResponseBean<Object>> callback) {
		String url = ApiUrls.EDIT_INFO_URL;
		// All twelve parameters are added on every call, whatever their values. The id argument
		// goes out under the name adviserId.
		HttpClient.newFormRequest().url(url)
				.addParam("access_token", NetworkManager.getToken(context))
				.addParam("uid", uid)
				.addParam("adviserId", id)
				.addParam("userImgUrl", userImgUrl)
				.addParam("nickname", nickname)
				.addParam("sex", sex)
				.addParam("birthday", birthday)
				.addParam("birthplaceId", birthplaceId)
				.addParam("schoolId", schoolId)
				.addParam("facultyId", facultyId)
				.addParam("specialtyId", specialtyId)
				.addParam("gradeId", gradeId)
				.build().execute(new HttpCallback<XybJavaResponseBean<Object>>(rt, isVisState, callback) {
					@Override
					public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
						String json = response.body().string();
						// The TypeToken keeps the generic wrapper type for Gson, so the data field
						// is read as a plain Object.
						Type type = new TypeToken<XybJavaResponseBean<Object>>() {
						}.getType();
						return new Gson().fromJson(json, type);
					}
				});

	}

}
