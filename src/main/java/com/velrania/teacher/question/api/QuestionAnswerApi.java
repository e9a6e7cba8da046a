/*
 * Posts an answer to a question and decodes the server reply into a response bean holding a
 * QuestionAnserReply. The uid, question id and answer text all come from the caller.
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
import com.velrania.teacher.module.topic.entity.QuestionAnserReply;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 直接回答api
 *
 */
public class QuestionAnswerApi {

	/**
	 *
	 * @param context								上下文
	 * @param uid									登入用户id
	 * @param questionId							问题id
	 * @param replyBody								回复内容
	 * @param tag
	 * @param showLoading
	 * @param resultCallback
	 */
	public static void postQuestionAnswer(Context context, String uid, String questionId, String replyBody,
										  RequestTag tag, boolean showLoading,
										  ResultCallback<XybJavaResponseBean<QuestionAnserReply>> resultCallback) {
		String url = ApiUrls.QUESTION_ANSWER_URL;

		// Unlike AnswerCommentApi, this request is not tagged with the context. replyBody is sent
		// as given, with no empty or length check here.
		HttpClient.post()
				.url(url)
				.addParam("access_token", NetworkManager.getToken(context))
				.addParam("uid", uid)
				.addParam("questionId", questionId)
				.addParam("replyBody", replyBody)
				.build()
				.execute(new HttpCallback<XybJavaResponseBean<QuestionAnserReply>>(tag, showLoading, resultCallback) {
					@Override
					public XybJavaResponseBean<QuestionAnserReply> parseResponse(Response response) throws Exception {
						String str = response.body().string();
						// The TypeToken keeps the QuestionAnserReply payload type for Gson.
						Type type = new TypeToken<XybJavaResponseBean<QuestionAnserReply>>() {
						}.getType();
						return new Gson().fromJson(str, type);
					}
				});
	}
}
