/*
 * Finds the views of an InsPersonAEActivity screen under a source view, stores them in the
 * activity's fields, and sends clicks on six row and header views to the activity's single
 * onViewClicked method. unbind undoes both steps. The object must be built after the activity's
 * layout is set, because every lookup throws if its id is missing. unbind can run only once; a
 * second call throws.
 */
package com.velrania.user.module.insurance.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class InsPersonAEActivity_ViewBinding implements Unbinder {
	private InsPersonAEActivity target;

	/**
	 * The clickable views are kept here as well as in the activity, so unbind can still detach
	 * their listeners after it has nulled the activity's fields.
	 */
	private View viewLlyBack;
	private View viewTvRight;
	private View viewLlySex;
	private View viewLlyBirthday;
	private View viewLlyCertType;
	private View viewLlyRelation;

	@UiThread
	public InsPersonAEActivity_ViewBinding(InsPersonAEActivity target) {
		// Uses the window's decor view as the root of every lookup, so setContentView must already
		// have run.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public InsPersonAEActivity_ViewBinding(final InsPersonAEActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is absent; the description text only names the field
		// and method in that error message.
		view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
		// castView throws if the found view is not a LinearLayout, so a layout change of view type
		// fails here, not later.
		target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
		viewLlyBack = view;
		// The debouncing listener drops a tap that arrives while an earlier one is still being
		// handled, so a double tap runs onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// All six listeners call the same method, so the activity must tell the source
				// apart by v.getId().
				target.onViewClicked(v);
			}
		});
		// Display-only views are found and cast in one step and are not kept locally, since they
		// have no listener to remove.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
		target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
		viewTvRight = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
		target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
		view = Utils.findRequiredView(source, R.id.lly_sex, "field 'llySex' and method 'onViewClicked'");
		target.llySex = Utils.castView(view, R.id.lly_sex, "field 'llySex'", LinearLayout.class);
		viewLlySex = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
		view = Utils.findRequiredView(source, R.id.lly_birthday, "field 'llyBirthday' and method 'onViewClicked'");
		target.llyBirthday = Utils.castView(view, R.id.lly_birthday, "field 'llyBirthday'", LinearLayout.class);
		viewLlyBirthday = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvCertType = Utils.findRequiredViewAsType(source, R.id.tv_cert_type, "field 'tvCertType'", TextView.class);
		view = Utils.findRequiredView(source, R.id.lly_cert_type, "field 'llyCertType' and method 'onViewClicked'");
		target.llyCertType = Utils.castView(view, R.id.lly_cert_type, "field 'llyCertType'", LinearLayout.class);
		viewLlyCertType = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.etCertNum = Utils.findRequiredViewAsType(source, R.id.et_cert_num, "field 'etCertNum'", EditText.class);
		target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
		target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
		view = Utils.findRequiredView(source, R.id.lly_relation, "field 'llyRelation' and method 'onViewClicked'");
		target.llyRelation = Utils.castView(view, R.id.lly_relation, "field 'llyRelation'", LinearLayout.class);
		viewLlyRelation = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvLinePhone = Utils.findRequiredViewAsType(source, R.id.tv_line_phone, "field 'tvLinePhone'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		InsPersonAEActivity target = this.target;
		// Reading target and then nulling it makes any later unbind fail fast with this exception.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clears every bound field so the activity keeps no view references after unbinding.
		target.llyBack = null;
		target.tvTitle = null;
		target.tvRight = null;
		target.etName = null;
		target.tvSex = null;
		target.llySex = null;
		target.tvBirthday = null;
		target.llyBirthday = null;
		target.tvCertType = null;
		target.llyCertType = null;
		target.etCertNum = null;
		target.etMobile = null;
		target.tvRelation = null;
		target.llyRelation = null;
		target.tvLinePhone = null;

		// Each anonymous listener captured the target, so removing it breaks the link from the
		// views back to the activity.
		viewLlyBack.setOnClickListener(null);
		viewLlyBack = null;
		viewTvRight.setOnClickListener(null);
		viewTvRight = null;
		viewLlySex.setOnClickListener(null);
		viewLlySex = null;
		viewLlyBirthday.setOnClickListener(null);
		viewLlyBirthday = null;
		viewLlyCertType.setOnClickListener(null);
		viewLlyCertType = null;
		viewLlyRelation.setOnClickListener(null);
		viewLlyRelation = null;
	}
}
