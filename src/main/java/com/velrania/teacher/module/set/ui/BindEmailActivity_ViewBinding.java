/*
 * Wires BindEmailActivity to its layout. The constructor finds the title, email line, two input
 * views and the confirm button by id in the source and stores them in the activity's fields. The
 * confirm button and back row get debouncing listeners that call onViewClicked. unbind clears
 * those fields and listeners once and throws on a repeat call.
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

public class BindEmailActivity_ViewBinding implements Unbinder {
  private BindEmailActivity target;

  private View okView;

  private View backView;

  @UiThread
  public BindEmailActivity_ViewBinding(BindEmailActivity target) {
    // The window's decor view is the search root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindEmailActivity_ViewBinding(final BindEmailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEmail = Utils
        .findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.etEmail = Utils
        .findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", DorvabexEditText.class);
    target.etCode = Utils
        .findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", DorvabexEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils
        .castView(view, R.id.btn_ok, "field 'btnOk'", ButtonForEdit.class);
    okView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so the submit request is not sent twice by
    // one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    // The back row has no activity field; its view is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target after the check is what makes a second unbind throw IllegalStateException.
    BindEmailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.tvEmail = null;
    target.etEmail = null;
    target.etCode = null;
    target.btnOk = null;

    // Both listeners capture target, so clearing them removes the views' hold on the activity.
    okView.setOnClickListener(null);
    okView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
