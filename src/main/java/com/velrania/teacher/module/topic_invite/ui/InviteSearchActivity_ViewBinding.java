/*
 * Connects InviteSearchActivity's bound fields to views found by id under the given root view. It
 * routes clicks on the clear icon, the search row and the back button to the activity's
 * onViewClicked. The one-argument constructor uses the window's decor view as the root. unbind
 * reverses this: it nulls the activity's view fields, detaches the three click listeners, and may
 * run only once.
 */
package com.velrania.teacher.module.topic_invite.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.R;

public class InviteSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the views are bound. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private InviteSearchActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners later.
   */
  private View ivClearView;
  private View rlySearchView;
  private View llyBackView;

  @UiThread
  public InviteSearchActivity_ViewBinding(InviteSearchActivity target) {
    // findRequiredView throws when an id is missing, so this constructor must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteSearchActivity_ViewBinding(final InviteSearchActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    View view;
    // Clear, search row and back all share one onViewClicked, which switches on the clicked view's
    // id. DebouncingOnClickListener ignores further clicks until the current one has been handled.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rly_search, "field 'rlySearch' and method 'onViewClicked'");
    target.rlySearch = Utils.castView(view, R.id.rly_search, "field 'rlySearch'", RelativeLayout.class);
    rlySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // lly_back has no field on the activity, only the click binding, so the view is held solely in
    // llyBackView.
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    llyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteSearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.ivClear = null;
    target.tvSearch = null;
    target.rlySearch = null;
    target.llyEmpty = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The listeners are removed so the views no longer hold a reference back to the activity.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    rlySearchView.setOnClickListener(null);
    rlySearchView = null;
    llyBackView.setOnClickListener(null);
    llyBackView = null;
  }
}
