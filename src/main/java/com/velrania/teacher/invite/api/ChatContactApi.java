/*
 * Fetches one page of the current user's followed contacts and delivers the response, parsed with
 * Gson, through the shared HTTP callback.
 */
package com.velrania.teacher.invite.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.BaseListView;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.contact.entity.ChatContactList;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 获取关注列表API接口
 *
 */
public class ChatContactApi {
	
	/**
	 * The page number is read from listHelper when the request is built, so the helper must
	 * already point at the wanted page before this is called.
	 */
	public static void loadFollowContacts(final Context context,
			ListHelper listHelper, BaseListView listView,
			boolean isShowDialog,
			final ResultCallback<XybJavaResponseBean<ChatContactList>> callback) {
		// The same list address is sent with the fixed type value "follow", which selects followed
		// contacts.
		final String url = ApiUrls.FOLLOW_LIST_URL;
		HttpClient.request()
				.url(url)
				.addHeader("uuid", UserSession.getDeviceId(context))
				.addParam("access_token", NetworkManager.getToken(context))
				.addParam("uid", UserSession.getUid(context))
				.addParam("type", "follow")
				.addParam("page", String.valueOf(listHelper.getPage())).build()
				.execute(new HttpCallback<XybJavaResponseBean<ChatContactList>>(listView,
						isShowDialog, callback) {
					
					@Override
					public XybJavaResponseBean<ChatContactList> parseResponse(Response response)
							throws Exception {
						String json = response.body().string();
						Gson gson = new Gson();
						// The TypeToken keeps the generic ChatContactList type inside the response
						// bean so Gson can map the nested data.
						Type type = new TypeToken<XybJavaResponseBean<ChatContactList>>() {
						}.getType();
						return gson.fromJson(json, type);
					}
				});
	}
}
