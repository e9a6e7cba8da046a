/*
 * Binds the phone-based password reset screen's nine views into the activity's fields. Clicks on
 * the back area, the get-code button and the finish button all go to the single onViewClicked
 * handler, which tells them apart by id. Lookups run against the supplied root and throw if a view
 * is missing or has the wrong type, so the layout must contain every listed id. The three clicked
 * views are kept in fields so unbind can detach their listeners. unbind also nulls the activity's
 * fields and may run only once.
 */
package com.velrania.user.module.login.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

public class ForgetPwdToPhoneActivity_ViewBinding implements Unbinder {
  private ForgetPwdToPhoneActivity target;

  private View viewLlyBack;

  private View viewBtnGetCode;

  private View viewBtnFinish;

  @UiThread
  public ForgetPwdToPhoneActivity_ViewBinding(ForgetPwdToPhoneActivity target) {
    // Uses the window's decor view as the search root, which requires setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdToPhoneActivity_ViewBinding(final ForgetPwdToPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    viewLlyBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // findRequiredView followed by castView keeps the plain View for later listener removal while
    // still type-checking the field.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    viewBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password_1, "field 'etPassword1'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password_2, "field 'etPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    viewBtnFinish = view;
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
    ForgetPwdToPhoneActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException rather than detaching
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.etPassword1 = null;
    target.etPassword2 = null;
    target.btnFinish = null;

    // Detaching the listeners drops the anonymous listeners, which capture the activity.
    viewLlyBack.setOnClickListener(null);
    viewLlyBack = null;
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
  }
}
