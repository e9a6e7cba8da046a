/*
 * Connects the views of the password-recovery choice screen to fields of ForgetPwd1Activity and
 * sends clicks on the back row, the phone option and the email option to its onViewClicked. The
 * constructor finds each view by id and stores it on the target. For each clickable view it also
 * keeps a private reference, so that unbind can detach the listener. unbind may run only once per
 * binding, because a second call throws.
 */
package com.velrania.user.module.login.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

public class ForgetPwd1Activity_ViewBinding implements Unbinder {
  private ForgetPwd1Activity target;

  /**
   * Held here as well as on the target because unbind nulls the target's fields before it removes
   * the listeners.
   */
  private View viewLlyBack;

  private View viewLlyFindPwdByPhone;

  private View viewLlyFindPwdByEmail;

  @UiThread
  public ForgetPwd1Activity_ViewBinding(ForgetPwd1Activity target) {
    // Searches from the window's decor view, so each id must exist somewhere in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwd1Activity_ViewBinding(final ForgetPwd1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    viewLlyBack = view;
    // Butter Knife's debouncing listener ignores a repeat click that arrives before the previous
    // one is released, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.lly_find_pwd_by_phone, "field 'llyFindPwdByPhone' and method 'onViewClicked'");
    target.llyFindPwdByPhone = Utils.castView(view, R.id.lly_find_pwd_by_phone, "field 'llyFindPwdByPhone'", LinearLayout.class);
    viewLlyFindPwdByPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_find_pwd_by_email, "field 'llyFindPwdByEmail' and method 'onViewClicked'");
    target.llyFindPwdByEmail = Utils.castView(view, R.id.lly_find_pwd_by_email, "field 'llyFindPwdByEmail'", LinearLayout.class);
    viewLlyFindPwdByEmail = view;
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
    ForgetPwd1Activity target = this.target;
    // Because target is cleared on the first call, a repeated unbind fails here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.llyFindPwdByPhone = null;
    target.llyFindPwdByEmail = null;

    viewLlyBack.setOnClickListener(null);
    viewLlyBack = null;
    viewLlyFindPwdByPhone.setOnClickListener(null);
    viewLlyFindPwdByPhone = null;
    viewLlyFindPwdByEmail.setOnClickListener(null);
    viewLlyFindPwdByEmail = null;
  }
}
