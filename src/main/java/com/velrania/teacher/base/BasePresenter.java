/*
 * Holds the Activity and the view interface that a presenter subclass works against, both given at
 * construction.
 */
package com.velrania.teacher.base;

import android.app.Activity;

/**
 * Presenter基类：持有所在页面和它的视图接口 model（视图多半也是请求的 RequestTag）。
 */
public class BasePresenter<V> {

	protected Activity activity;
	protected V model;

	public BasePresenter(Activity activity, V model) {
		this.activity = activity;
		this.model = model;
	}
}
