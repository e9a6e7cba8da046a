/*
 * Submits a new question, with a title and a body, and decodes the reply into a response bean
 * holding a QuestionSubmitResult. In postQuestion, tag and showLoading come before uid, unlike the
 * other methods in this package, so callers must keep that order.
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
import com.velrania.teacher.module.topic.entity.QuestionSubmitResult;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 提交问题api
 *
 */
public class QuestionSubmitApi {

	/**
	 * 快捷提问
	 * @param context
	 * @param uid	用户id
	 * @param questionTitle	问题标题
	 * @param questionBody	问题详细内容
	 * @param resultCallback
	 */
	public static void postQuestion(Context context, RequestTag tag, boolean showLoading, String uid, String questionTitle,
									String questionBody,
									ResultCallback<XybJavaResponseBean<QuestionSubmitResult>> resultCallback) {
		String url = ApiUrls.QUESTION_SUBMIT_URL;
		// The request is tagged with the context. Title and body are sent as given.
		HttpClient.post()
				.tag(context)
				.url(url)
				.addParam("access_token", NetworkManager.getToken(context))
				.addParam("uid", uid)
				.addParam("questionTitle", questionTitle)
				.addParam("questionBody", questionBody)
				.build()
				.execute(new HttpCallback<XybJavaResponseBean<QuestionSubmitResult>>(tag, showLoading, resultCallback) {
					@Override
					public XybJavaResponseBean<QuestionSubmitResult> parseResponse(Response response) throws Exception {
						String str = response.body().string();
						// The TypeToken keeps the QuestionSubmitResult payload type for Gson.
						Type type = new TypeToken<XybJavaResponseBean<QuestionSubmitResult>>() {
						}.getType();
						return new Gson().fromJson(str, type);
					}
				});
	}
}
