/*
 * Finds the views of an InsPersonsActivity screen under a source view, stores eight of them in the
 * activity's fields, and sends clicks on the back row, OK button and right title text to the
 * activity's onViewClicked. unbind nulls those fields and removes the three listeners, and it may
 * run only once.
 */
package com.velrania.user.module.insurance.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class InsPersonsActivity_ViewBinding implements Unbinder {
	private InsPersonsActivity target;

	/**
	 * Only the three clickable views are kept, so unbind can detach their listeners after the
	 * activity's fields are nulled.
	 */
	private View viewLlyBack;
	private View viewBtnOk;
	private View viewTvRight;

	@UiThread
	public InsPersonsActivity_ViewBinding(InsPersonsActivity target) {
		// Every lookup starts from the window's decor view, so the layout must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public InsPersonsActivity_ViewBinding(final InsPersonsActivity target, View source) {
		this.target = target;

		View view;
		// Throws if the id is missing; the text names the field and method in the error.
		view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
		target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
		viewLlyBack = view;
		// Debounced so a quick double tap runs onViewClicked once; the activity tells the three
		// sources apart by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		// Fails here if the layout's recycler_view is not a RecyclerView.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
		target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
		viewBtnOk = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.llyBtn = Utils.findRequiredViewAsType(source, R.id.lly_btn, "field 'llyBtn'", LinearLayout.class);
		target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
		target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrClassicFrameLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
		target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
		viewTvRight = view;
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
		InsPersonsActivity target = this.target;
		// The null check makes a second unbind throw, not null the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.llyBack = null;
		target.tvTitle = null;
		target.recyclerView = null;
		target.btnOk = null;
		target.llyBtn = null;
		target.llyEmpty = null;
		target.ptrFrame = null;
		target.tvRight = null;

		// The listeners captured the target, so removing them stops the views from holding the
		// activity.
		viewLlyBack.setOnClickListener(null);
		viewLlyBack = null;
		viewBtnOk.setOnClickListener(null);
		viewBtnOk = null;
		viewTvRight.setOnClickListener(null);
		viewTvRight = null;
	}
}
