/*
 * Attaches AnnouncementDetailActivity's annotated fields and click handler to views in its layout,
 * and detaches them again. The constructor looks up each required view by id and stores it in the
 * activity, then routes clicks on tv_ok and lly_back to onViewClicked through debouncing
 * listeners. unbind clears the same fields and listeners and can succeed only once per instance.
 */
package com.velrania.teacher.module.msg.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.ListInScrollForLinear;
import com.tencent.smtt.sdk.WebView;
import com.velrania.teacher.R;

public class AnnouncementDetailActivity_ViewBinding implements Unbinder {
  private AnnouncementDetailActivity target;

  private View okView;
  /**
   * lly_back has no field in the activity, so this reference is what lets unbind remove its
   * listener.
   */
  private View backView;

  @UiThread
  public AnnouncementDetailActivity_ViewBinding(AnnouncementDetailActivity target) {
    // When only the activity is given, ids are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnouncementDetailActivity_ViewBinding(final AnnouncementDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout mismatch surfaces when the activity binds.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.lvDocs = Utils.findRequiredViewAsType(source, R.id.lv_docs, "field 'lvDocs'", ListInScrollForLinear.class);
    target.llyOk = Utils.findRequiredViewAsType(source, R.id.lly_ok, "field 'llyOk'", LinearLayout.class);
    // tv_ok is looked up once and serves as both the field and the click source; the description
    // names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    okView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has been
    // handled.
    okView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    backView = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementDetailActivity target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContentTitle = null;
    target.tvTime = null;
    target.tvAuthor = null;
    target.webview = null;
    target.lvDocs = null;
    target.llyOk = null;
    target.tvOk = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // handler classes.
    okView.setOnClickListener(null);
    okView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
