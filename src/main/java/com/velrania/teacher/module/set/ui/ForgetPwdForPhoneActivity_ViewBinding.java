/*
 * Connects ForgetPwdForPhoneActivity's view fields and its onViewClicked handler to views under a
 * root view, following ButterKnife's Unbinder pattern. The title, phone, code and both password
 * fields are only looked up and cast. The OK button, the go-email link and the back area are also
 * kept privately and given debouncing listeners that forward to onViewClicked. unbind reverses all
 * of this once; a second call throws.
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

public class ForgetPwdForPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private ForgetPwdForPhoneActivity target;

  private View btnOkView;
  private View tvGoEmailView;
  private View backView;

  @UiThread
  public ForgetPwdForPhoneActivity_ViewBinding(ForgetPwdForPhoneActivity target) {
    // The decor view is the window's top view, so every id in the content layout can be found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdForPhoneActivity_ViewBinding(final ForgetPwdForPhoneActivity target,
      View source) {
    this.target = target;

    // The quoted description appears in the exception findRequiredViewAsType throws when the view
    // is missing or of the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", DorvabexEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", DorvabexEditText.class);
    target.etNewPwd1 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_1, "field 'etNewPwd1'", DorvabexEditText.class);
    target.etNewPwd2 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_2, "field 'etNewPwd2'", DorvabexEditText.class);
    View view;
    // The OK button is both a field and a click source, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", ButtonForEdit.class);
    btnOkView = view;
    // Repeat taps arriving before the debouncer re-enables itself are dropped, so one burst of
    // taps sends one form.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_email, "field 'tvGoEmail' and method 'onViewClicked'");
    target.tvGoEmail = Utils.castView(view, R.id.tv_go_email, "field 'tvGoEmail'", TextView.class);
    tvGoEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back area is bound only for its click, so it appears nowhere among the activity's
    // fields.
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    backView = view;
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
    ForgetPwdForPhoneActivity target = this.target;
    // The guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.etNewPwd1 = null;
    target.etNewPwd2 = null;
    target.btnOk = null;
    target.tvGoEmail = null;

    // Removing the listeners breaks the chain from these views through the anonymous listeners to
    // the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    tvGoEmailView.setOnClickListener(null);
    tvGoEmailView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
