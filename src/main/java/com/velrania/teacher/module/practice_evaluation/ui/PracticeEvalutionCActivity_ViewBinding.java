/*
 * Connects a PracticeEvalutionCActivity to its layout in the same way as the activity's @BindView
 * and @OnClick annotations describe. The constructor finds each required view under a root view,
 * assigns it to the activity's field, and wires the header and back views to onViewClicked. It has
 * to run after the content view is set. unbind, allowed only once, nulls every field and detaches
 * both listeners so the views no longer hold the activity.
 */
package com.velrania.teacher.module.practice_evaluation.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.HeaderLayout;
import com.dorvabex.weight.MyRatingBar;
import com.velrania.teacher.R;

public class PracticeEvalutionCActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null until unbind; the null value then marks the binding as cleared.
	 */
	private PracticeEvalutionCActivity target;

	/**
	 * Stored so unbind can remove the header listener.
	 */
	private View hlView;
	/**
	 * The back view is not a field on the activity, so only this reference lets unbind detach its
	 * listener.
	 */
	private View backView;

	/**
	 * Takes the root from the activity's window, so setContentView must already have run or the
	 * required lookups fail.
	 */
	@UiThread
	public PracticeEvalutionCActivity_ViewBinding(PracticeEvalutionCActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * A missing id or a view of the wrong type throws IllegalStateException here, with the quoted
	 * field or method name in the message.
	 */
	@UiThread
	public PracticeEvalutionCActivity_ViewBinding(final PracticeEvalutionCActivity target, View source) {
		this.target = target;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		View view;
		// Looked up as a plain View because it serves as both the hl field and a click source; the
		// cast follows.
		view = Utils.findRequiredView(source, R.id.hl, "field 'hl' and method 'onViewClicked'");
		target.hl = Utils.castView(view, R.id.hl, "field 'hl'", HeaderLayout.class);
		hlView = view;
		// The debouncing listener ignores a click that follows another too quickly, so one burst
		// of taps reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
		target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
		target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		target.rbAttitude = Utils.findRequiredViewAsType(source, R.id.rb_attitude, "field 'rbAttitude'", MyRatingBar.class);
		target.rbAbility = Utils.findRequiredViewAsType(source, R.id.rb_ability, "field 'rbAbility'", MyRatingBar.class);
		target.rbAchievements = Utils.findRequiredViewAsType(source, R.id.rb_achievements, "field 'rbAchievements'", MyRatingBar.class);
		target.tvAdaptDay = Utils.findRequiredViewAsType(source, R.id.tv_adapt_day, "field 'tvAdaptDay'", TextView.class);
		target.tvSuggestDay = Utils.findRequiredViewAsType(source, R.id.tv_suggest_day, "field 'tvSuggestDay'", TextView.class);
		target.llyCompany = Utils.findRequiredViewAsType(source, R.id.lly_company, "field 'llyCompany'", LinearLayout.class);
		target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
		target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
		target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
		// Only the click is bound for lly_back; nothing is written into the activity.
		view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	/**
	 * A second call throws IllegalStateException, so the owner must call it exactly once.
	 */
	@Override
	@CallSuper
	public void unbind() {
		PracticeEvalutionCActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared first so any later unbind call fails the guard.
		this.target = null;

		target.tvTitle = null;
		target.hl = null;
		target.tvNick = null;
		target.tvType = null;
		target.tvProName = null;
		target.tvTime = null;
		target.rbAttitude = null;
		target.rbAbility = null;
		target.rbAchievements = null;
		target.tvAdaptDay = null;
		target.tvSuggestDay = null;
		target.llyCompany = null;
		target.ivEmpty = null;
		target.tvEmpty = null;
		target.llyEmpty = null;

		// Each anonymous listener holds the activity, so removing them lets the activity be
		// released once its views are gone.
		hlView.setOnClickListener(null);
		hlView = null;
		backView.setOnClickListener(null);
		backView = null;
	}
}
