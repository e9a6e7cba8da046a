/*
 * Wires RefuseReasonActivity's four view fields and routes clicks on the back row and the submit
 * button to onViewClicked. The one-argument constructor uses the window's decor view as the root,
 * so the content view must already be set. The two clickable views are also kept in fields so that
 * unbind can detach their listeners. unbind nulls every field and may run only once.
 */
package com.velrania.user.module.reg_review.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.user.R;

public class RefuseReasonActivity_ViewBinding implements Unbinder {
  private RefuseReasonActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View llyBackView;
  private View btnSubmitView;

  @UiThread
  public RefuseReasonActivity_ViewBinding(RefuseReasonActivity activity) {
    // Uses the decor view as the search root, which contains the content set by setContentView.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RefuseReasonActivity_ViewBinding(final RefuseReasonActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used for both the field and the click listener, so the
    // message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.c(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    llyBackView = view;
    // A ButterKnife DebouncingOnClickListener calls doClick, and doClick forwards to onViewClicked
    // with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views only fill fields and get no listener, so no reference to them is kept.
    target.tvTitle = Utils.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.b(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.c(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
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
    RefuseReasonActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.etContent = null;
    target.btnSubmit = null;

    // The listeners are removed so that taps stop reaching the activity after its fields have been
    // cleared.
    llyBackView.setOnClickListener(null);
    llyBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
