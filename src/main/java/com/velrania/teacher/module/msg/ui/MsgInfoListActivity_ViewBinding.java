/*
 * Binds MsgInfoListActivity's title, empty view, list and refresh layout from a root view, and
 * routes taps on the back area to the no-argument onViewClicked(). unbind clears those fields and
 * the back listener, and it throws if called a second time.
 */
package com.velrania.teacher.module.msg.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.R;

@SuppressWarnings("ALL")
public class MsgInfoListActivity_ViewBinding implements Unbinder {
  private MsgInfoListActivity target;

  private View backView;

  @UiThread
  public MsgInfoListActivity_ViewBinding(MsgInfoListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgInfoListActivity_ViewBinding(final MsgInfoListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or its view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back area has no field; it is looked up only to attach the click handler and kept in
    // backView for unbind.
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler takes no view argument, matching onViewClicked() in the activity.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgInfoListActivity target = this.target;
    // A second unbind throws here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llyEmpty = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Detaching the listener stops later taps from reaching the released activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
