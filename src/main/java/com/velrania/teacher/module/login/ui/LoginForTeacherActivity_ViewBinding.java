/*
 * Binds LoginForTeacherActivity's views and click handlers. The constructor looks up each required
 * view in the given root, assigns it to the activity's fields and sends clicks on four views to
 * onViewClicked; unbind undoes this. The view references kept here exist so that unbind can remove
 * those click listeners. Construct it after the layout is set and call unbind at most once.
 */
package com.velrania.teacher.module.login.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.ButtonForEdit;
import com.dorvabex.weight.DorvabexEditText;
import com.velrania.teacher.R;

public class LoginForTeacherActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private LoginForTeacherActivity target;

  private View llyBackView;
  private View llySelectSchoolView;
  private View btnLoginView;
  private View forgetPwdView;

  @UiThread
  public LoginForTeacherActivity_ViewBinding(LoginForTeacherActivity activity) {
    // Uses the window's decor view as the root, so setContentView must have run first or the
    // required-view lookups throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LoginForTeacherActivity_ViewBinding(final LoginForTeacherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout, so
    // a renamed id fails at bind time, not later.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    llyBackView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get no click listener, so only their field is set.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_select_school, "field 'llySelectSchool' and method 'onViewClicked'");
    target.llySelectSchool = Utils.castView(view, R.id.lly_select_school, "field 'llySelectSchool'", LinearLayout.class);
    llySelectSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", DorvabexEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", DorvabexEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", ButtonForEdit.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The forgot-password view is not stored on the activity; only this class keeps it, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    forgetPwdView = view;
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
    // A second unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so the activity no longer holds the views.
    target.llyBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tvSchool = null;
    target.llySelectSchool = null;
    target.etUser = null;
    target.etPwd = null;
    target.btnLogin = null;

    // Listeners are removed through the references kept here, since the activity fields were just
    // cleared.
    llyBackView.setOnClickListener(null);
    llyBackView = null;
    llySelectSchoolView.setOnClickListener(null);
    llySelectSchoolView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
  }
}
