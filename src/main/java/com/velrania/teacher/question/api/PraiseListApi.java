/*
 * Fetches one page of praise entries and decodes it into a response bean that wraps a paged list
 * of Reply. It sends two user ids: the uid argument, and the session user's uid as praiseUid.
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
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.topic.entity.Reply;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 点赞列表
 *
 */
public class PraiseListApi {

	/**
	 *
	 * @param context
	 * @param uid 		创建问题用户的uid
	 * @param page		列表当前页
	 * @param tag
	 * @param showLoading
	 * @param resultCallback
	 */
	public static void getPraiseList(Context context, String uid, int page,
									 RequestTag tag, boolean showLoading, ResultCallback
											<XybJavaResponseBean<XybJavaListBean<Reply>>>
											resultCallback) {
		String url = ApiUrls.PRAISE_LIST_URL;
		// page is sent as decimal text, so 3 goes out as "3". praiseUid is read from UserSession
		// at call time, so it follows whoever is logged in, whatever uid the caller passes.
		HttpClient.get()
				.url(url)
				.addParam("access_token", NetworkManager.getToken(context))
				.addParam("uid", uid)	// 创建问题用户的uid
				.addParam("page", page + "")
				.addParam("praiseUid", UserSession.getUid(context))	// 当前用户id
				.build()
				.execute(new HttpCallback<XybJavaResponseBean<XybJavaListBean<Reply>>>(tag,
						showLoading, resultCallback) {
					@Override
					public XybJavaResponseBean<XybJavaListBean<Reply>> parseResponse(Response response) throws Exception {
						String str = response.body().string();
						// The list items are decoded as Reply, the same element type that
						// ReplyListApi uses.
						Type type = new TypeToken<XybJavaResponseBean<XybJavaListBean<Reply>>>() {
						}.getType();
						return new Gson().fromJson(str, type);
					}
				});
	}
}
