/*
 * Fetches one page of the comments under an answer. The reply is decoded into a response bean that
 * wraps a paged XybJavaListBean of CommentDetailVO. All values go out as GET query parameters.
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
import com.velrania.teacher.module.blog.entity.CommentDetailVO;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 评论列表
 *
 */
public class CommentListApi {

	/**
	 *
	 * @param context
	 * @param id			回答id
	 * @param page			列表当前页
	 * @param tag
	 * @param showLoading
	 * @param resultCallback
	 */
	public static void getCommentList(Context context, String uid, String id, int page,
									  RequestTag tag, boolean showLoading, ResultCallback
											  <XybJavaResponseBean<XybJavaListBean<CommentDetailVO>>>
											  resultCallback) {
		String url = ApiUrls.COMMENT_LIST_URL;
		// The page int is turned into its decimal text, so page 2 is sent as "2". It is not
		// range-checked here, so 0 or a negative page goes out as given.
		HttpClient.get()
				.url(url)
				.addParam("access_token", NetworkManager.getToken(context))
				.addParam("uid", uid)
				.addParam("id", id)
				.addParam("page", page + "")
				.build()
				.execute(new HttpCallback<XybJavaResponseBean<XybJavaListBean<CommentDetailVO>>>(tag,
						showLoading, resultCallback) {
					@Override
					public XybJavaResponseBean<XybJavaListBean<CommentDetailVO>> parseResponse(Response response) throws Exception {
						// The body is read once and in full before Gson parses it.
						String str = response.body().string();
						// The nested TypeToken keeps both generic levels, so the list items are
						// built as CommentDetailVO and not as generic maps.
						Type type = new TypeToken<XybJavaResponseBean<XybJavaListBean<CommentDetailVO>>>() {
						}.getType();
						return new Gson().fromJson(str, type);
					}
				});
	}
}
