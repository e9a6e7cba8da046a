/*
 * Wires UserReportBlogTypeActivity's annotated fields to views found under a root view, routes
 * back-row clicks to its onViewClicked, and lets unbind undo both. The one-argument constructor
 * uses the activity window's decor view as that root. Each lookup throws if the id is missing or
 * the view has the wrong type.
 */
package com.velrania.teacher.module.report.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

public class UserReportBlogTypeActivity_ViewBinding implements Unbinder {
  private UserReportBlogTypeActivity target;

  /**
   * Kept so unbind can remove the click listener set here.
   */
  private View viewSource;

  @UiThread
  public UserReportBlogTypeActivity_ViewBinding(UserReportBlogTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserReportBlogTypeActivity_ViewBinding(final UserReportBlogTypeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    viewSource = view;
    // The debouncing listener drops a click that comes right after another, so a double tap does
    // not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserReportBlogTypeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.recyclerView = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
