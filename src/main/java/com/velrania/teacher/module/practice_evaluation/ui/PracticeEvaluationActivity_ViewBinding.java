/*
 * Binds the evaluation list activity's views and clicks without reflection. The constructor finds
 * each annotated field's view by id and assigns it to the target. It hooks five clickable views to
 * target.onViewClicked and keeps them so unbind can detach their listeners. unbind clears the
 * target's fields and listeners, and can run only once.
 */
package com.velrania.teacher.module.practice_evaluation.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.common.view.FlowRadioGroup;

public class PracticeEvaluationActivity_ViewBinding implements Unbinder {
	private PracticeEvaluationActivity target;

	/**
	 * Each clicked view is kept so unbind can remove its listener.
	 */
	private View viewLlyBack;
	private View viewLlySs;
	private View viewLlySearch;
	private View viewBtnReset;
	private View viewBtnOk;

	@UiThread
	public PracticeEvaluationActivity_ViewBinding(PracticeEvaluationActivity target) {
		// The one-argument form searches the activity's whole window, starting at its decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PracticeEvaluationActivity_ViewBinding(final PracticeEvaluationActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing or the view has another type; the
		// quoted string names the field in that error.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.rgBar = Utils.findRequiredViewAsType(source, R.id.rg_bar, "field 'rgBar'", FlowRadioGroup.class);
		target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.recyclerViewSs = Utils.findRequiredViewAsType(source, R.id.recycler_view_ss, "field 'recyclerViewSs'", RecyclerView.class);
		target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
		target.llyDrawerLayout = Utils.findRequiredViewAsType(source, R.id.lly_drawerLayout, "field 'llyDrawerLayout'", LinearLayout.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", com.scwang.smartrefresh.layout.SmartRefreshLayout.class);
		// Click-only views are looked up without a type check, since they are used only as View.
		view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
		viewLlyBack = view;
		// DebouncingOnClickListener ignores a click that arrives while an earlier one is still
		// pending, so a double tap does not run onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.lly_ss, "method 'onViewClicked'");
		viewLlySs = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.lly_search, "method 'onViewClicked'");
		viewLlySearch = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
		viewBtnReset = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
		viewBtnOk = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		PracticeEvaluationActivity target = this.target;
		// A second unbind throws. target is cleared before the fields, so a later call fails at
		// this check.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields stops the activity from holding its views.
		target.tvTitle = null;
		target.rgBar = null;
		target.llyEmpty = null;
		target.recyclerView = null;
		target.recyclerViewSs = null;
		target.drawerLayout = null;
		target.llyDrawerLayout = null;
		target.refreshLayout = null;

		// Each listener is removed before its view reference is dropped, so the view no longer
		// points back at the activity.
		viewLlyBack.setOnClickListener(null);
		viewLlyBack = null;
		viewLlySs.setOnClickListener(null);
		viewLlySs = null;
		viewLlySearch.setOnClickListener(null);
		viewLlySearch = null;
		viewBtnReset.setOnClickListener(null);
		viewBtnReset = null;
		viewBtnOk.setOnClickListener(null);
		viewBtnOk = null;
	}
}
