/*
 * Binds WebBdAdDetailActivity's back row, title and web view from its layout and sends back-row
 * clicks to the no-argument onViewClicked; unbind clears these fields and the listener. A missing
 * required id throws during binding.
 */
package com.velrania.teacher.module.web.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.velrania.teacher.R;

public class WebBdAdDetailActivity_ViewBinding implements Unbinder {
  private WebBdAdDetailActivity target;

  /**
   * Held so that unbind can remove the listener set on the back row.
   */
  private View clickView;

  @UiThread
  public WebBdAdDetailActivity_ViewBinding(WebBdAdDetailActivity target) {
    // Looks the views up under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebBdAdDetailActivity_ViewBinding(final WebBdAdDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    clickView = view;
    // Debounced so that rapid repeated taps close the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebBdAdDetailActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields, so a repeat call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.webview = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
