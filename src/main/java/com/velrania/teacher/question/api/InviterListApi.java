/*
 * Loads the users who can be invited to answer, for the user in the session. The reply is decoded
 * into a response bean holding a plain list of InviterData. The uid and the device id are both
 * read from UserSession, not passed in.
 */
package com.velrania.teacher.question.api;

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
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.topic_invite.entity.InviterData;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;

/**
 * 获取邀请回复人列表
 *
 */
public class InviterListApi {

	/**
	 *
	 * @param context
	 * @param tag
	 * @param showLoading
	 * @param resultCallback
	 */
	public static void getInviterList(final Context context,
									  RequestTag tag, boolean showLoading,
									  ResultCallback<XybJavaResponseBean<List<InviterData>>> resultCallback) {
		String url = ApiUrls.INVITER_LIST_URL;
		// The device id travels as a "uuid" header, while the token and uid are request
		// parameters.
		HttpClient.post()
				.url(url)
				.addHeader("uuid", UserSession.getDeviceId(context))
				.addParam("access_token", NetworkManager.getToken(context))
				.addParam("uid", UserSession.getUid(context))
				.build()
				.execute(new HttpCallback<XybJavaResponseBean<List<InviterData>>>(tag, showLoading, resultCallback) {
					@Override
					public XybJavaResponseBean<List<InviterData>> parseResponse(Response response) throws Exception {
						String str = response.body().string();
						// The payload is a bare List, not the paged XybJavaListBean used by the
						// comment and reply lists, so no paging data is decoded.
						Type type = new TypeToken<XybJavaResponseBean<List<InviterData>>>() {
						}.getType();
						return new Gson().fromJson(str, type);
					}
				});
	}
}
