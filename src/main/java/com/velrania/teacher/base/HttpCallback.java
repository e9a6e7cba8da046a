/*
 * Single-method callback that receives a response already parsed to type T.
 */
package com.velrania.teacher.base;

/**
 * 只关心解析结果的请求回调：请求类解析出响应后交给 onResponse（失败和加载框由请求类处理）。
 */
public interface HttpCallback<T> {

	void onResponse(T response);
}
