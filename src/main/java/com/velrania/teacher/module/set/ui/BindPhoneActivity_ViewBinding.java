/*
 * Connects BindPhoneActivity's annotated fields to views found under a root view and sends clicks
 * on the OK button and the back area to the activity's onViewClicked. unbind undoes both steps.
 * The one-argument constructor uses the window's decor view as that root. Each lookup goes through
 * Utils.findRequired..., which fails when an id is missing or the view has the wrong type, so the
 * layout must hold all five ids.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private BindPhoneActivity activity;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View btnOkView;

  private View backView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.activity = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", DorvabexEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", DorvabexEditText.class);
    View view;
    // btn_ok is looked up once and serves both as the btnOk field and as a click target.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", ButtonForEdit.class);
    btnOkView = view;
    // The debouncing listener drops taps that come too close together, so rapid double taps do not
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // lly_back gets a listener but no field, because the activity declares none for it.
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
    BindPhoneActivity target = activity;
    // Calling unbind twice throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tvTitle = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnOk = null;

    // Removing the listeners stops the views from keeping the cleared activity reachable through
    // the click callbacks.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
