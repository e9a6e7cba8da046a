/*
 * Connects ForgetPwdForAccountSuccessActivity's title, account and phone labels and its back
 * button to views found by id in the layout. The constructor attaches debouncing click listeners
 * to the button and the back row, and both route to onViewClicked, which posts the event and
 * finishes. unbind may run only once; it clears the four view fields and detaches both listeners.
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

public class ForgetPwdForAccountSuccessActivity_ViewBinding implements Unbinder {
  private ForgetPwdForAccountSuccessActivity target;

  private View viewBtnBack;

  private View viewLlyBack;

  @UiThread
  public ForgetPwdForAccountSuccessActivity_ViewBinding(ForgetPwdForAccountSuccessActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdForAccountSuccessActivity_ViewBinding(final ForgetPwdForAccountSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, so layout mismatches
    // fail at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ButtonForEdit.class);
    viewBtnBack = view;
    // Debouncing drops a quick second click, so a double tap does not post the event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    // The back row has no field in the activity; this reference exists only so unbind can detach
    // its listener.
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
    ForgetPwdForAccountSuccessActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAccount = null;
    target.tvPhone = null;
    target.btnBack = null;

    // The listeners capture target, so detaching them lets the activity be released independently
    // of its views.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewLlyBack.setOnClickListener(null);
    viewLlyBack = null;
  }
}
