/*
 * Binds MsgTopicInviteListActivity's back button, title, empty-state layout, list and refresh
 * layout by id from the given root view. Clicks on the back button reach onViewClicked through a
 * debounced listener. The one-argument constructor uses the window's decor view, so the content
 * view must already be set. unbind nulls those fields and detaches the back listener, and throws
 * IllegalStateException if called twice.
 */
package com.velrania.teacher.module.topic_invite.ui;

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

public class MsgTopicInviteListActivity_ViewBinding implements Unbinder {
  private MsgTopicInviteListActivity target;

  /**
   * Kept so unbind can remove the back button's click listener.
   */
  private View llyBackView;

  @UiThread
  public MsgTopicInviteListActivity_ViewBinding(MsgTopicInviteListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgTopicInviteListActivity_ViewBinding(final MsgTopicInviteListActivity target,
      View source) {
    this.target = target;

    View view;
    // The back view is stored both in the activity's llyBack field and in llyBackView. The second
    // copy survives after unbind nulls the field, until its listener is removed.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    llyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onViewClicked takes no argument here, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgTopicInviteListActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.llyEmpty = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    llyBackView.setOnClickListener(null);
    llyBackView = null;
  }
}
