/*
 * Binds the teacher login screen's views to fields of LoginForTeacherActivity by resource id, and
 * sends clicks on the back area, the school selector and the login button to the activity's single
 * onViewClicked handler. The one-argument constructor passes the window's decor view to the
 * two-argument one, which does all lookups and listener setup. unbind later clears every field and
 * listener the constructor set, and it may run only once.
 */
package com.velrania.user.module.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.user.R;

public class LoginForTeacherActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private LoginForTeacherActivity target;

  /**
   * Clickable views are kept here so unbind can still detach their listeners after the activity's
   * own fields have been nulled.
   */
  private View viewLlyBack;

  private View viewLlySelectSchool;

  private View viewBtnLogin;

  @UiThread
  public LoginForTeacherActivity_ViewBinding(LoginForTeacherActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginForTeacherActivity_ViewBinding(final LoginForTeacherActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string only names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    viewLlyBack = view;
    // All three clickable views call the same onViewClicked, so the activity must tell them apart
    // by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_select_school, "field 'llySelectSchool' and method 'onViewClicked'");
    target.llySelectSchool = Utils.castView(view, R.id.lly_select_school, "field 'llySelectSchool'", LinearLayout.class);
    viewLlySelectSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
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
    LoginForTeacherActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the already-nulled view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tvSchool = null;
    target.tvGo = null;
    target.llySelectSchool = null;
    target.etUser = null;
    target.etPwd = null;
    target.btnLogin = null;

    // Removing each listener drops the anonymous class's reference to the activity held through
    // the captured target.
    viewLlyBack.setOnClickListener(null);
    viewLlyBack = null;
    viewLlySelectSchool.setOnClickListener(null);
    viewLlySelectSchool = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
