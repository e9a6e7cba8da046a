/*
 * Connects ForgetPwdForAccount3Activity's annotated fields and its onViewClicked handler to views
 * in the activity's layout through ButterKnife's helpers. The constructor looks up each required
 * view by id, casts it where a field type is declared, and attaches debouncing listeners for the
 * next button and the back row. unbind may run only once; it clears the activity's view fields and
 * detaches both listeners.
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

public class ForgetPwdForAccount3Activity_ViewBinding implements Unbinder {
  private ForgetPwdForAccount3Activity target;

  private View viewBtnNext;

  private View viewLlyBack;

  @UiThread
  public ForgetPwdForAccount3Activity_ViewBinding(ForgetPwdForAccount3Activity target) {
    // The window's decor view is the search root, so the content view must be set before binding,
    // as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdForAccount3Activity_ViewBinding(final ForgetPwdForAccount3Activity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // change fails here at bind time rather than on first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", DorvabexEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", DorvabexEditText.class);
    target.etNewPwd1 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_1, "field 'etNewPwd1'", DorvabexEditText.class);
    target.etNewPwd2 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_2, "field 'etNewPwd2'", DorvabexEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ButtonForEdit.class);
    // The next button is both a field and a click target, so the same view is cast into btnNext
    // and also kept here for unbind.
    viewBtnNext = view;
    // The debouncing listener drops a repeat click that arrives before it is re-enabled after the
    // first one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    // The back row has no field in the activity, so this reference is the only handle unbind has
    // to remove its listener.
    viewLlyBack = view;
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
    ForgetPwdForAccount3Activity target = this.target;
    // A second call throws instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.etNewPwd1 = null;
    target.etNewPwd2 = null;
    target.btnNext = null;

    // The listeners capture target, so detaching them stops the views from holding on to the
    // activity.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewLlyBack.setOnClickListener(null);
    viewLlyBack = null;
  }
}
