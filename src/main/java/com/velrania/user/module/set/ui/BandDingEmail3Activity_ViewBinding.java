/*
 * Binds the email-binding result screen to BandDingEmail3Activity. The back row, resend button and
 * right-hand title text are stored on the target and routed to its onClick. The title, toolbar and
 * email text are stored without listeners. unbind nulls all six fields, detaches the three
 * listeners, and throws if the bindings were already cleared.
 */
package com.velrania.user.module.set.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

public class BandDingEmail3Activity_ViewBinding implements Unbinder {
  private BandDingEmail3Activity target;

  private View viewLlyBack;

  private View viewBtnReSend;

  /**
   * Kept so unbind can still remove the listener from tvRight after the target's own tvRight has
   * been nulled.
   */
  private View viewTvRight;

  @UiThread
  public BandDingEmail3Activity_ViewBinding(BandDingEmail3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandDingEmail3Activity_ViewBinding(final BandDingEmail3Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onClick'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    viewLlyBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick with the clicked view, so that view is the
        // only thing that tells a back press from a resend or a tap on tvRight.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_reSend, "field 'btnReSend' and method 'onClick'");
    target.btnReSend = Utils.castView(view, R.id.btn_reSend, "field 'btnReSend'", Button.class);
    viewBtnReSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BandDingEmail3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.btnReSend = null;
    target.tvRight = null;
    target.tvEmail = null;

    // Removing the listeners drops the views' hold on the activity, which each anonymous listener
    // captures through target.
    viewLlyBack.setOnClickListener(null);
    viewLlyBack = null;
    viewBtnReSend.setOnClickListener(null);
    viewBtnReSend = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
