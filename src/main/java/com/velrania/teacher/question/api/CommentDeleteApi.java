/*
 * Deletes one comment by id on behalf of the given uid and decodes the reply as a response bean
 * with an untyped payload. The token, uid and id are sent as parameters, and the anonymous
 * HttpCallback's parseResponse does the decoding.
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
 * 删除我的评论
 *
 */
public class CommentDeleteApi {

	public static void deleteComment(Context context, String uid, String id,
									 RequestTag tag, boolean showLoading,
									 ResultCallback<XybJavaResponseBean<Object>> resultCallback) {
		String url = ApiUrls.COMMENT_DELETE_URL;
		// Unlike AnswerCommentApi, this request is not tagged with the context. Only the
		// RequestTag reaches the callback.
		HttpClient.post()
				.url(url)
				.addParam("access_token", NetworkManager.getToken(context))
				.addParam("uid", uid)
				.addParam("id", id)
				.build()
				.execute(new HttpCallback<XybJavaResponseBean<Object>>(tag, showLoading, resultCallback) {
					@Override
					public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
						String str = response.body().string();
						// With Object as the payload type, Gson builds maps, lists, strings,
						// doubles or booleans from whatever JSON is there. For example, a number 5
						// comes back as 5.0.
						Type type = new TypeToken<XybJavaResponseBean<Object>>() {
						}.getType();
						return new Gson().fromJson(str, type);
					}
				});
	}
}
