/*
 * Posts a user's reply to an existing comment and turns the server's JSON reply into a typed
 * response bean. The caller's tag, loading flag and callback go to HttpCallback, and its
 * parseResponse below does the decoding before the result reaches the callback.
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
import com.velrania.teacher.module.topic.entity.AnserComment;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 回复回答（评论）api
 *
 */
public class AnswerCommentApi {

	/**
	 * @param uid
	 * @param commentId
		回复回答什么的评论id
	 * @param text
		回答用户评论的内容
	 * @param resultCallback
	 */
	public static void postAnswerComment(Context context, String uid, String commentId, String text,
										 RequestTag tag, boolean showLoading,
										 ResultCallback<XybJavaResponseBean<AnserComment>> resultCallback) {
		String url = ApiUrls.ANSWER_COMMENT_URL;
		// The request is tagged with the context as well as getting the RequestTag through the
		// callback. The access token is read from NetworkManager on every call, not kept here.
		HttpClient.post()
				.tag(context)
				.url(url)
				.addParam("access_token", NetworkManager.getToken(context))
				.addParam("uid", uid)
				.addParam("commentId", commentId)
				.addParam("text", text)
				.build()
				.execute(new HttpCallback<XybJavaResponseBean<AnserComment>>(tag, showLoading, resultCallback) {
					@Override
					public XybJavaResponseBean<AnserComment> parseResponse(Response response) throws Exception {
						// string() reads the whole body in one go, and an OkHttp body can be read
						// only once, so it is consumed here and nowhere else.
						String str = response.body().string();
						// The anonymous TypeToken subclass keeps the full generic type
						// XybJavaResponseBean<AnserComment>, which a plain class literal would
						// lose to erasure.
						Type type = new TypeToken<XybJavaResponseBean<AnserComment>>() {
						}.getType();
						// JSON that does not fit the bean makes fromJson throw, and the exception
						// leaves parseResponse through its throws clause.
						return new Gson().fromJson(str, type);
					}
				});
	}
}
