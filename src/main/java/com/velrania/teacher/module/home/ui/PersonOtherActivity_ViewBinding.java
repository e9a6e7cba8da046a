/*
 * Connects PersonOtherActivity to its layout: the constructor finds each required view in source,
 * casts it and stores it in the activity's fields. For the back, more, talk and follow views it
 * also sets listeners that forward clicks to onViewClicked. The one-argument constructor uses the
 * window's decor view as source. unbind undoes all of this once, clearing the fields and
 * listeners, and a second call throws IllegalStateException.
 */
package com.velrania.teacher.module.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.R;

public class PersonOtherActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a repeated unbind is detected.
	 */
	private PersonOtherActivity target;

	/**
	 * The four clickable views are kept here so unbind can remove their listeners after the
	 * activity's fields have been cleared.
	 */
	private View backView;
	private View rightView;
	private View talkView;
	private View followView;

	@UiThread
	public PersonOtherActivity_ViewBinding(PersonOtherActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PersonOtherActivity_ViewBinding(final PersonOtherActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is not in the layout, and this description names the
		// field and method in that error; castView likewise fails if the view is not a
		// LinearLayout.
		view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
		target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
		backView = view;
		// DebouncingOnClickListener drops a click that comes right after another, so a double tap
		// runs onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// Views without click handling are found and cast in one step.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
		target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
		rightView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
		target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
		target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.lly_talk, "field 'llyTalk' and method 'onViewClicked'");
		target.llyTalk = Utils.castView(view, R.id.lly_talk, "field 'llyTalk'", LinearLayout.class);
		talkView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.lly_follow, "field 'llyFollow' and method 'onViewClicked'");
		target.llyFollow = Utils.castView(view, R.id.lly_follow, "field 'llyFollow'", LinearLayout.class);
		followView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.llyBottomBar = Utils.findRequiredViewAsType(source, R.id.lly_bottom_bar, "field 'llyBottomBar'", LinearLayout.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PersonOtherActivity target = this.target;
		// Only the first unbind succeeds, because target is nulled right after this check.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.llyBack = null;
		target.tvTitle = null;
		target.tvRight = null;
		target.toolbar = null;
		target.ivEmpty = null;
		target.tvEmpty = null;
		target.llyEmpty = null;
		target.recyclerView = null;
		target.llyTalk = null;
		target.llyFollow = null;
		target.llyBottomBar = null;
		target.refreshLayout = null;

		// Removing the listeners drops their references to the activity, whose fields were cleared
		// just above.
		backView.setOnClickListener(null);
		backView = null;
		rightView.setOnClickListener(null);
		rightView = null;
		talkView.setOnClickListener(null);
		talkView = null;
		followView.setOnClickListener(null);
		followView = null;
	}
}
