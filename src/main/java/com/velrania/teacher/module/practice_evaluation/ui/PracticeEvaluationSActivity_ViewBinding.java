/*
 * Connects a PracticeEvaluationSActivity to its layout. It looks up each required view in a root
 * view, stores it in the matching field of the activity, and attaches click listeners to the
 * header and back views that forward to the activity's onViewClicked. The constructor must run
 * after the activity has set its content view, and unbind must be called at most once. Unbind
 * releases every stored view and listener so the views stop pointing back at the activity.
 */
package com.velrania.teacher.module.practice_evaluation.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.FlowLayout;
import com.dorvabex.weight.HeaderLayout;
import com.dorvabex.weight.MyRatingBar;
import com.velrania.teacher.R;

public class PracticeEvaluationSActivity_ViewBinding implements Unbinder {
	/**
	 * Holds the bound activity until unbind; setting it to null is also how unbind detects that it
	 * has already run.
	 */
	private PracticeEvaluationSActivity target;

	/**
	 * Kept only so unbind can remove the header's click listener.
	 */
	private View hlView;
	/**
	 * The back view has no field on the activity, so this reference is the only way unbind can
	 * reach it to remove its listener.
	 */
	private View backView;

	/**
	 * Uses the window's decor view as the root, so every id below must already be in the inflated
	 * content view or the lookups throw.
	 */
	@UiThread
	public PracticeEvaluationSActivity_ViewBinding(PracticeEvaluationSActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Each findRequired call throws an IllegalStateException naming the field or method when the
	 * id is missing, and the cast throws when the view has a different type, so a layout change
	 * shows up here at bind time.
	 */
	@UiThread
	public PracticeEvaluationSActivity_ViewBinding(final PracticeEvaluationSActivity target, View source) {
		this.target = target;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		View view;
		// The header is both a field and a click target, so it is first found as a plain View to
		// attach the listener, then cast for the field.
		view = Utils.findRequiredView(source, R.id.hl, "field 'hl' and method 'onViewClicked'");
		target.hl = Utils.castView(view, R.id.hl, "field 'hl'", HeaderLayout.class);
		hlView = view;
		// DebouncingOnClickListener drops a click that arrives right after another one, so fast
		// repeated taps on bound views reach onViewClicked only once.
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
		target.tvAdapterTime = Utils.findRequiredViewAsType(source, R.id.tv_adapter_time, "field 'tvAdapterTime'", TextView.class);
		target.tvHopeTime = Utils.findRequiredViewAsType(source, R.id.tv_hope_time, "field 'tvHopeTime'", TextView.class);
		target.rbJobPlumpness = Utils.findRequiredViewAsType(source, R.id.rb_job_plumpness, "field 'rbJobPlumpness'", MyRatingBar.class);
		target.rbPostCompetency = Utils.findRequiredViewAsType(source, R.id.rb_post_competency, "field 'rbPostCompetency'", MyRatingBar.class);
		target.rbPracticeSatisfaction = Utils.findRequiredViewAsType(source, R.id.rb_practice_satisfaction, "field 'rbPracticeSatisfaction'", MyRatingBar.class);
		target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
		target.llyPerson = Utils.findRequiredViewAsType(source, R.id.lly_person, "field 'llyPerson'", LinearLayout.class);
		target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rvTeacher'", RecyclerView.class);
		target.llyTeacher = Utils.findRequiredViewAsType(source, R.id.lly_teacher, "field 'llyTeacher'", LinearLayout.class);
		target.rvCompany = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'rvCompany'", RecyclerView.class);
		target.llyCompany = Utils.findRequiredViewAsType(source, R.id.lly_company, "field 'llyCompany'", LinearLayout.class);
		target.flyKc = Utils.findRequiredViewAsType(source, R.id.fly_kc, "field 'flyKc'", FlowLayout.class);
		target.llyKc = Utils.findRequiredViewAsType(source, R.id.lly_kc, "field 'llyKc'", LinearLayout.class);
		target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
		target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
		target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
		target.llyContent = Utils.findRequiredViewAsType(source, R.id.lly_content, "field 'llyContent'", LinearLayout.class);
		target.lly = Utils.findRequiredViewAsType(source, R.id.lly, "field 'lly'", LinearLayout.class);
		// lly_back is bound only for its click, so it is found as a plain View and never stored on
		// the activity.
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
	 * Must be called once when the activity goes away; a second call throws instead of silently
	 * doing nothing.
	 */
	@Override
	@CallSuper
	public void unbind() {
		PracticeEvaluationSActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields, so the guard above rejects any later call even though the
		// body keeps using the local copy.
		this.target = null;

		target.tvTitle = null;
		target.hl = null;
		target.tvNick = null;
		target.tvType = null;
		target.tvProName = null;
		target.tvTime = null;
		target.tvAdapterTime = null;
		target.tvHopeTime = null;
		target.rbJobPlumpness = null;
		target.rbPostCompetency = null;
		target.rbPracticeSatisfaction = null;
		target.tvSuggest = null;
		target.llyPerson = null;
		target.rvTeacher = null;
		target.llyTeacher = null;
		target.rvCompany = null;
		target.llyCompany = null;
		target.flyKc = null;
		target.llyKc = null;
		target.ivEmpty = null;
		target.tvEmpty = null;
		target.llyEmpty = null;
		target.llyContent = null;
		target.lly = null;

		// Removing the listeners matters because each anonymous listener holds the activity;
		// without this step the views would keep it reachable after unbind.
		hlView.setOnClickListener(null);
		hlView = null;
		backView.setOnClickListener(null);
		backView = null;
	}
}
