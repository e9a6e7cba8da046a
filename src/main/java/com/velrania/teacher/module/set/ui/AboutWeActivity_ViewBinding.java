/*
 * Wires AboutWeActivity to its layout. The constructor looks up each view by id inside the source
 * view, then casts and stores those the activity keeps as fields. Every clickable row gets a
 * debouncing listener that calls target.onClick. The clicked views are kept so unbind can remove
 * the listeners and null the activity's fields, after which a second unbind throws.
 */
package com.velrania.teacher.module.set.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

/**
 * 关于我们页
 */
public class AboutWeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as the cleared marker.
   */
  private AboutWeActivity target;

  private View backView;

  private View protocolView;

  private View introductionView;

  private View checkVersionView;

  private View privacyView;

  private View authorityView;

  private View sdkView;

  @UiThread
  public AboutWeActivity_ViewBinding(AboutWeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutWeActivity_ViewBinding(final AboutWeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method from this text when the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onClick'");
    target.llyBack = Utils
        .castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    backView = view;
    // Each click listener is a ButterKnife DebouncingOnClickListener, which drops rapid repeat
    // clicks so one tap does not open a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    // Title, toolbar and version views get no listener, so only the lookup and the type check are
    // combined here.
    target.tvTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils
        .findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvVersion = Utils
        .findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils
        .findRequiredView(source, R.id.rly_protocol, "field 'rlyProtocol' and method 'onClick'");
    target.rlyProtocol = Utils
        .castView(view, R.id.rly_protocol, "field 'rlyProtocol'", RelativeLayout.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils
        .findRequiredView(source, R.id.rly_introduction, "field 'rlyIntroduction' and method 'onClick'");
    target.rlyIntroduction = Utils
        .castView(view, R.id.rly_introduction, "field 'rlyIntroduction'", RelativeLayout.class);
    introductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils
        .findRequiredView(source, R.id.rly_check_version, "field 'rlyCheckVersion' and method 'onClick'");
    target.rlyCheckVersion = Utils
        .castView(view, R.id.rly_check_version, "field 'rlyCheckVersion'", RelativeLayout.class);
    checkVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    // These three rows have no activity field; the view is kept only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.rly_ys, "method 'onClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_authority, "method 'onClick'");
    authorityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_sdk, "method 'onClick'");
    sdkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local, checking it, then nulling the field makes the first unbind
    // succeed and any later call throw.
    AboutWeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only fields the constructor assigned are cleared; the privacy, permission and SDK rows never
    // had one.
    target.llyBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tvVersion = null;
    target.rlyProtocol = null;
    target.rlyIntroduction = null;
    target.rlyCheckVersion = null;

    // Each listener holds the final target, so detaching them drops the views' path back to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    introductionView.setOnClickListener(null);
    introductionView = null;
    checkVersionView.setOnClickListener(null);
    checkVersionView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    authorityView.setOnClickListener(null);
    authorityView = null;
    sdkView.setOnClickListener(null);
    sdkView = null;
  }
}
