/*
 * Deletes one answer by replyId on behalf of the given uid and decodes the reply as a response
 * bean with an untyped payload. It mirrors CommentDeleteApi except for its URL and the parameter
 * name.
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

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 删除我的回答
 *
 */
public class ReplyDeleteApi {

	public static void deleteReply(Context context, String uid, String replyId,
								   RequestTag tag, boolean showLoading,
								   ResultCallback<XybJavaResponseBean<Object>> resultCallback) {
		String url = ApiUrls.REPLY_DELETE_URL;
		// This request is not tagged with the context. Only the RequestTag reaches the callback.
		HttpClient.post()
				.url(url)
				.addParam("access_token", NetworkManager.getToken(context))
				.addParam("uid", uid)
				.addParam("replyId", replyId)
				.build()
				.execute(new HttpCallback<XybJavaResponseBean<Object>>(tag, showLoading, resultCallback) {
					@Override
					public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
						String str = response.body().string();
						// An Object payload makes Gson build maps, lists, strings, doubles or
						// booleans from the JSON.
						Type type = new TypeToken<XybJavaResponseBean<Object>>() {
						}.getType();
						return new Gson().fromJson(str, type);
					}
				});
	}
}
