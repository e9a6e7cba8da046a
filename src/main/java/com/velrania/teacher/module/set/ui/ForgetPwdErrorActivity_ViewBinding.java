/*
 * Connects ForgetPwdErrorActivity's title and account button to views found under a root view, and
 * sends clicks on the account button and the back area to the activity's onViewClicked. The
 * one-argument constructor uses the window's decor view as that root. Lookups go through
 * Utils.findRequired..., which fail when an id is absent or the view has the wrong type. unbind
 * clears both fields, removes both listeners and rejects a second call.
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
import com.velrania.teacher.R;

public class ForgetPwdErrorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind nulls it and relies on that to detect a repeat.
   */
  private ForgetPwdErrorActivity activity;

  /**
   * Kept only so unbind can remove the listeners afterwards.
   */
  private View btnGoAccountView;

  private View backView;

  @UiThread
  public ForgetPwdErrorActivity_ViewBinding(ForgetPwdErrorActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdErrorActivity_ViewBinding(final ForgetPwdErrorActivity target, View source) {
    this.activity = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // One lookup serves as both the btnGoAccount field and a click target.
    view = Utils.findRequiredView(source, R.id.btn_go_account, "field 'btnGoAccount' and method 'onViewClicked'");
    target.btnGoAccount = Utils.castView(view, R.id.btn_go_account, "field 'btnGoAccount'", ButtonForEdit.class);
    btnGoAccountView = view;
    // The debouncing listener drops rapid repeat taps, so one press starts the account screen only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back area has a listener but no field on the activity.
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
    ForgetPwdErrorActivity target = activity;
    // A repeat unbind throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tvTitle = null;
    target.btnGoAccount = null;

    // Removing the listeners releases the views' references back to the cleared activity.
    btnGoAccountView.setOnClickListener(null);
    btnGoAccountView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
