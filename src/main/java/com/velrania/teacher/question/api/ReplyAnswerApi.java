/*
 * Posts text as a reply to an answer named by replyId. The reply is decoded into a response bean
 * holding an AnserComment, the same result type AnswerCommentApi uses. The two differ in their URL
 * and in sending replyId rather than commentId.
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
 * 回复回答api
 *
 */
public class ReplyAnswerApi {

	public static void postReplyAnswer(Context context, String uid, String replyId, String text,
										RequestTag tag, boolean showLoading,
										ResultCallback<XybJavaResponseBean<AnserComment>> resultCallback) {
		String url = ApiUrls.REPLY_ANSWER_URL;
		// As in AnswerCommentApi, the request is tagged with the context.
		HttpClient.post()
				.tag(context)
				.url(url)
				.addParam("access_token", NetworkManager.getToken(context))
				.addParam("uid", uid)
				.addParam("replyId", replyId)
				.addParam("text", text)
				.build()
				.execute(new HttpCallback<XybJavaResponseBean<AnserComment>>(tag, showLoading, resultCallback) {
					@Override
					public XybJavaResponseBean<AnserComment> parseResponse(Response response) throws Exception {
						String str = response.body().string();
						// The TypeToken keeps the AnserComment payload type for Gson.
						Type type = new TypeToken<XybJavaResponseBean<AnserComment>>() {
						}.getType();
						return new Gson().fromJson(str, type);
					}
				});
	}
}
