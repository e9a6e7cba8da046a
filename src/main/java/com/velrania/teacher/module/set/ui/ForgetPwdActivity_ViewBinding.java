/*
 * Connects ForgetPwdActivity's title, school label, account field and next button to views found
 * under a root view. It also sends clicks on next, back, school selection and the account-appeal
 * link to the activity's onViewClicked. The one-argument constructor uses the window's decor view
 * as that root. Each lookup uses Utils.findRequired..., which fails on a missing id or a wrong
 * type, so the layout must contain all seven ids. unbind clears the fields, removes the four
 * listeners and can run only once.
 */
package com.velrania.teacher.module.set.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.ButtonForEdit;
import com.dorvabex.weight.DorvabexEditText;
import com.velrania.teacher.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null in unbind so a repeat call is caught.
   */
  private ForgetPwdActivity activity;

  /**
   * These four views are kept only so unbind can detach their click listeners.
   */
  private View btnNextView;

  private View backView;

  private View selectSchoolView;

  private View goAccountView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.activity = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", DorvabexEditText.class);
    View view;
    // btn_next is both a field and a click target, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ButtonForEdit.class);
    btnNextView = view;
    // The debouncing listener ignores taps that follow too closely, which stops a double tap from
    // running the account check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back, school-selection and account-appeal views only get listeners; the activity holds
    // no field for them.
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_select_school, "method 'onViewClicked'");
    selectSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_go_account, "method 'onViewClicked'");
    goAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = activity;
    // A second unbind throws rather than clearing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tvTitle = null;
    target.tvSchool = null;
    target.etUser = null;
    target.btnNext = null;

    // Detaching the listeners stops the views from keeping the cleared activity reachable.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    backView.setOnClickListener(null);
    backView = null;
    selectSchoolView.setOnClickListener(null);
    selectSchoolView = null;
    goAccountView.setOnClickListener(null);
    goAccountView = null;
  }
}
