/*
 * Binds ForgetPwdToEmail2Activity's views by id and wires its three clickable views to
 * onViewClicked, then undoes all of it in unbind. The constructor fills the activity's fields and
 * keeps its own references to the clickable views so unbind can remove their listeners. unbind
 * works once; a second call throws.
 */
package com.velrania.user.module.login.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

public class ForgetPwdToEmail2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private ForgetPwdToEmail2Activity target;

  /**
   * References kept only so unbind can remove the click listeners set in the constructor.
   */
  private View llyBackView;
  private View btnReSendView;
  private View tvRightView;

  @UiThread
  public ForgetPwdToEmail2Activity_ViewBinding(ForgetPwdToEmail2Activity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdToEmail2Activity_ViewBinding(final ForgetPwdToEmail2Activity target, View source
      ) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    llyBackView = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are looked up and cast in one step, and no extra reference is
    // kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reSend, "field 'btnReSend' and method 'onViewClicked'");
    target.btnReSend = Utils.castView(view, R.id.btn_reSend, "field 'btnReSend'", Button.class);
    btnReSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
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
    ForgetPwdToEmail2Activity target = this.target;
    // A second call fails here because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tvEmail = null;
    target.btnReSend = null;
    target.tvRight = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer refer to it.
    llyBackView.setOnClickListener(null);
    llyBackView = null;
    btnReSendView.setOnClickListener(null);
    btnReSendView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
