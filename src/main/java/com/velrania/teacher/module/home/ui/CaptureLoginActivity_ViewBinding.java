/*
 * Binds CaptureLoginActivity's title, header and name fields and routes the back, login and cancel
 * clicks to one onViewClicked(View) method; unbind reverses this. The one-argument constructor
 * searches from the window's decor view. Each clickable view is kept in its own field so unbind
 * can detach its listener and drop the reference.
 */
package com.velrania.teacher.module.home.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;

/**
 * 扫码登录
 */
public class CaptureLoginActivity_ViewBinding implements Unbinder {
  private CaptureLoginActivity target;

  private View llyBackView;
  private View btnLoginView;
  private View btnCancelView;

  @UiThread
  public CaptureLoginActivity_ViewBinding(CaptureLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureLoginActivity_ViewBinding(final CaptureLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type, so the layout must
    // provide all six ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.hl = Utils.findRequiredViewAsType(source, R.id.hl, "field 'hl'", HeaderLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    llyBackView = view;
    // Debounced, so rapid repeat taps on the same control reach the activity only once; the
    // clicked view is passed on so the activity can tell the three apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the back view, stored separately so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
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
    CaptureLoginActivity target = this.target;
    // A second unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.hl = null;
    target.tvName = null;

    // Removes each listener before dropping the view, so the views no longer call into the
    // activity.
    llyBackView.setOnClickListener(null);
    llyBackView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
