/*
 * Binds the email-entry step of password recovery to ForgetPwdToEmail3Activity. The constructor
 * assigns the back row, title, toolbar, email field and submit button to target fields, and sends
 * clicks on the back row and submit button to onViewClicked. unbind reverses this by nulling the
 * five fields and detaching the two listeners, and it can succeed only once.
 */
package com.velrania.user.module.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

public class ForgetPwdToEmail3Activity_ViewBinding implements Unbinder {
  private ForgetPwdToEmail3Activity target;

  private View viewLlyBack;

  private View viewBtnSubmit;

  @UiThread
  public ForgetPwdToEmail3Activity_ViewBinding(ForgetPwdToEmail3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdToEmail3Activity_ViewBinding(final ForgetPwdToEmail3Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    viewLlyBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The email field gets no listener, so it needs no private reference and unbind only clears
    // the target's field.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    // castView fails with the field name if the view found under btn_submit is not a Button.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdToEmail3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated call stop at the check above.
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.etEmail = null;
    target.btnSubmit = null;

    viewLlyBack.setOnClickListener(null);
    viewLlyBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
