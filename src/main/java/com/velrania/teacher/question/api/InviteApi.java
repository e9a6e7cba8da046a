/*
 * Invites one or more users to answer a question. inviteUser wraps a single inviter in a
 * one-element list and delegates to inviteUsers. inviteUsers sends the invitees' uids as one JSON
 * array string, along with the session user's uid and the question id. The reply is decoded into a
 * response bean with a String payload.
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
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.topic_invite.entity.InviterData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * 邀请回复api
 *
 */
public class InviteApi {

    /**
     * 邀请单人回复
     *
     * @param context
     * @param id       问题id
     * @param inviter  邀请用户
     * @param tag
     * @param callback
     * @return void
     */
    public static void inviteUser(Context context, String id, InviterData inviter, RequestTag tag, ResultCallback callback) {
        List<InviterData> list = new ArrayList<>();
        list.add(inviter);
        // The raw ResultCallback is handed on unchanged to inviteUsers, which types it as a
        // callback for XybJavaResponseBean<String>.
        inviteUsers(context, id, list, tag, callback);
    }

    /**
     * 邀请多人回复
     *
     * @param context
     * @param id       问题id
     * @param list     邀请用户数组
     * @param tag
     * @param callback
     * @return void
     */
	public static void inviteUsers(Context context, String id, List<InviterData> list,
								   RequestTag tag, ResultCallback<XybJavaResponseBean<String>>
											   callback) {
		// uids keeps the list's order and any duplicates. A null list throws NullPointerException
		// at the loop.
		List<String> uids = new ArrayList<>();
		for (InviterData inviter : list) {
			uids.add(inviter.getUid());
		}
		// For invitees with uids "a" and "b", this yields the text ["a","b"]. An empty list yields
		// [] and the request is still sent.
		String json = new Gson().toJson(uids);
		String url = ApiUrls.INVITE_URL;
		// The inviting uid comes from UserSession rather than from the caller. The loading flag
		// passed to HttpCallback is fixed to true.
		HttpClient.post()
				.url(url)
				.addParam("access_token", NetworkManager.getToken(context))
				.addParam("uid", UserSession.getUid(context))
				.addParam("invite_uid", json)
				.addParam("id", id)
				.build()
				.execute(new HttpCallback<XybJavaResponseBean<String>>(tag, true, callback) {
					@Override
					public XybJavaResponseBean<String> parseResponse(Response response) throws Exception {
						String str = response.body().string();
						Type type = new TypeToken<XybJavaResponseBean<String>>() {
						}.getType();
						return new Gson().fromJson(str, type);
					}
				});
    }

}
