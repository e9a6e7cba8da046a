/*
 * Fetches one page of answers to a question and decodes it into a response bean that wraps a paged
 * list of Reply. The token, uid, question id and page go as GET query parameters.
 */
package com.velrania.teacher.question.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.module.topic.entity.Reply;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 回答列表
 *
 */
public class ReplyListApi {

	/**
	 *
	 * @param context
	 * @param uid	当前登入用户的uid
	 * @param id	问题id
	 * @param page
	 * @param tag
	 * @param showLoading
	 * @param resultCallback
	 */
	public static void getReplyList(Context context, String uid, String id, int page,
									RequestTag tag, boolean showLoading, ResultCallback
											<XybJavaResponseBean<XybJavaListBean<Reply>>>
											resultCallback) {
		String url = ApiUrls.REPLY_LIST_URL;
		// page is sent as decimal text, so 1 goes out as "1". No range check is made, so 0 or a
		// negative page goes out unchanged.
		HttpClient.get()
				.url(url)
				.addParam("access_token", NetworkManager.getToken(context))
				.addParam("uid", uid)
				.addParam("id", id)	// 问题id
				.addParam("page", page + "")
				.build()
				.execute(new HttpCallback<XybJavaResponseBean<XybJavaListBean<Reply>>>(tag,
						showLoading, resultCallback) {
					@Override
					public XybJavaResponseBean<XybJavaListBean<Reply>> parseResponse(Response response) throws Exception {
						String str = response.body().string();
						// The nested TypeToken keeps both generic levels, so the items are built
						// as Reply objects.
						Type type = new TypeToken<XybJavaResponseBean<XybJavaListBean<Reply>>>() {
						}.getType();
						return new Gson().fromJson(str, type);
					}
				});
	}
}
