/*
 * Connects SafeActivity's nine view fields to views looked up by id under a root view. Clicks on
 * the back, change-password, bind-phone and bind-email rows are sent to the activity's onClick.
 * Those four clickable views are held in their own fields so unbind() can remove their listeners.
 * The labels and title are plain typed lookups with no listener. unbind() works once: it drops the
 * target, nulls every field on it and detaches all four listeners.
 */
package com.velrania.user.module.set.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

public class SafeActivity_ViewBinding implements Unbinder {
  private SafeActivity target;

  private View backView;

  private View modifyPwdView;

  private View bindPhoneView;

  private View bindEmailView;

  @UiThread
  public SafeActivity_ViewBinding(SafeActivity target) {
    // Lookups start from the window's decor view, so the layout must be set before this runs, as
    // SafeActivity does by binding after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeActivity_ViewBinding(final SafeActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws at once with the quoted description in the message, so the field is
    // never silently left null.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onClick'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    backView = view;
    // Debounced: a click that arrives before the main thread has run the previous click's
    // re-enable step is dropped, so two quick taps in that window open one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are found and cast in one call, since only the field needs them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSafeGrade = Utils.findRequiredViewAsType(source, R.id.tv_safe_grade, "field 'tvSafeGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rly_modify_pwd, "field 'rlyModifyPwd' and method 'onClick'");
    target.rlyModifyPwd = Utils.castView(view, R.id.rly_modify_pwd, "field 'rlyModifyPwd'", RelativeLayout.class);
    modifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPhoneBindState = Utils.findRequiredViewAsType(source, R.id.tv_phone_bind_state, "field 'tvPhoneBindState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rly_bind_phone, "field 'rlyBindPhone' and method 'onClick'");
    target.rlyBindPhone = Utils.castView(view, R.id.rly_bind_phone, "field 'rlyBindPhone'", RelativeLayout.class);
    bindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEmailBindState = Utils.findRequiredViewAsType(source, R.id.tv_email_bind_state, "field 'tvEmailBindState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rly_bind_email, "field 'rlyBindEmail' and method 'onClick'");
    target.rlyBindEmail = Utils.castView(view, R.id.rly_bind_email, "field 'rlyBindEmail'", RelativeLayout.class);
    bindEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SafeActivity target = this.target;
    // Guards against a second unbind(), because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tvSafeGrade = null;
    target.rlyModifyPwd = null;
    target.tvPhoneBindState = null;
    target.rlyBindPhone = null;
    target.tvEmailBindState = null;
    target.rlyBindEmail = null;

    // Listeners are removed after the fields are cleared; the views are still reachable through
    // these held references.
    backView.setOnClickListener(null);
    backView = null;
    modifyPwdView.setOnClickListener(null);
    modifyPwdView = null;
    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
    bindEmailView.setOnClickListener(null);
    bindEmailView = null;
  }
}
