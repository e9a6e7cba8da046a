/*
 * Fetches one question's details by id and decodes them into a response bean holding a
 * QuestionInfo. The token, uid and id go as GET query parameters, together with a fixed client
 * type.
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
import com.velrania.teacher.module.topic.entity.QuestionInfo;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 快捷提问详情
 *
 */
public class QuestionInfoApi {

	/**
	 *
	 * @param context
	 * @param uid
	 * @param id	问题id
	 * @param tag
	 * @param showLoading
	 * @param resultCallback
	 */
	public static void getQuestionInfo(Context context, String uid, String id,
									   RequestTag tag, boolean showLoading, ResultCallback
											   <XybJavaResponseBean<QuestionInfo>>
											   resultCallback) {
		String url = ApiUrls.QUESTION_INFO_URL;
		// clientType is always "1". Callers cannot change it through this method.
		HttpClient.get()
				.url(url)
				.addParam("access_token", NetworkManager.getToken(context))
				.addParam("uid", uid)
				.addParam("id", id)
				.addParam("clientType", "1")
				.build()
				.execute(new HttpCallback<XybJavaResponseBean<QuestionInfo>>(tag,
						showLoading, resultCallback) {
					@Override
					public XybJavaResponseBean<QuestionInfo> parseResponse(Response response) throws Exception {
						String str = response.body().string();
						// The TypeToken keeps the QuestionInfo payload type for Gson.
						Type type = new TypeToken<XybJavaResponseBean<QuestionInfo>>() {
						}.getType();
						return new Gson().fromJson(str, type);
					}
				});
	}
}
