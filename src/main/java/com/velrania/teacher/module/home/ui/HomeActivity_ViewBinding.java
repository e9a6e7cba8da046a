/*
 * Connects HomeActivity's view fields to views in its layout and clears them again. The
 * constructor looks each view up by id under a root view, checks its type and stores it in the
 * activity's field. It also attaches a debounced click handler to the fast button that forwards to
 * onViewClicked. unbind nulls those same fields and removes the handler, and it throws if run a
 * second time.
 */
package com.velrania.teacher.module.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.flycotablayout.widget.MsgView;
import com.velrania.teacher.R;
import com.velrania.teacher.common.view.FlowRadioGroup;

/**
 * 首页
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View ivFastView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.rtvMsgTip = Utils.findRequiredViewAsType(source, R.id.rtv_msg_tip, "field 'rtvMsgTip'", MsgView.class);
    target.rgBar = Utils.findRequiredViewAsType(source, R.id.rg_bar, "field 'rgBar'", FlowRadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_fast, "field 'ivFast' and method 'onViewClicked'");
    target.ivFast = Utils.castView(view, R.id.iv_fast, "field 'ivFast'", ImageView.class);
    // The clicked view is kept here so unbind can still remove its listener after the activity's
    // field is nulled.
    ivFastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vZheZhao = Utils.findRequiredView(source, R.id.v_zhezhao, "field 'vZheZhao'");
    target.rbMsg = Utils.findRequiredViewAsType(source, R.id.rb_msg, "field 'rbMsg'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null here is what makes a second call throw at the check above.
    this.target = null;

    target.rtvMsgTip = null;
    target.rgBar = null;
    target.ivFast = null;
    target.vZheZhao = null;
    target.rbMsg = null;

    ivFastView.setOnClickListener(null);
    ivFastView = null;
  }
}
