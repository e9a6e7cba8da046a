/*
 * Connects the activity's annotated fields to views found by id under a root view, and routes
 * clicks on seven views to onViewClicked, which switches on the view id. Lookups happen in the
 * constructor, so binding must follow setContentView. unbind reverses everything, nulling the
 * fields and detaching the listeners, and may run only once.
 */
package com.velrania.user.module.sign_statistics.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrania.user.R;
import com.velrania.user.common.view.FlowRadioGroup;

public class SignStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses its null state to refuse a second call.
   */
  private SignStatisticsActivity target;

  /**
   * These references exist only so unbind can detach the click listeners.
   */
  private View searchView;
  private View resetView;
  private View okView;
  private View moreFitterView;
  private View pdvView;
  private View backView;
  private View llTimeView;

  @UiThread
  public SignStatisticsActivity_ViewBinding(SignStatisticsActivity target) {
    // Searches the whole window's decor view, so every id in the activity layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignStatisticsActivity_ViewBinding(final SignStatisticsActivity target, View source) {
    this.target = target;

    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Reused for each clickable view. The view is found as a plain View, cast to the field type
    // when a field exists, stored for unbind, and then given its listener.
    View view;
    // The description text names the field and method and appears in the exception raised if the
    // id is absent from the layout.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_right2, "field 'tvRight2' and method 'onViewClicked'");
    target.tvRight2 = butterknife.internal.Utils.castView(view, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    searchView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noClockin = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.no_clockin, "field 'noClockin'", TextView.class);
    target.outwork = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.outwork, "field 'outwork'", TextView.class);
    target.noActivate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.no_activate, "field 'noActivate'", TextView.class);
    target.recyclerViewSs = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view_ss, "field 'recyclerViewSs'", RecyclerView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = butterknife.internal.Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    resetView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = butterknife.internal.Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    okView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llyDrawerLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lly_drawerLayout, "field 'llyDrawerLayout'", LinearLayout.class);
    target.drawerLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.more_fitter, "field 'moreFitter' and method 'onViewClicked'");
    target.moreFitter = butterknife.internal.Utils.castView(view, R.id.more_fitter, "field 'moreFitter'", TextView.class);
    moreFitterView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.pdv_processnum, "field 'pdvProcessnum' and method 'onViewClicked'");
    target.pdvProcessnum = butterknife.internal.Utils.castView(view, R.id.pdv_processnum, "field 'pdvProcessnum'", ProgressDescView.class);
    pdvView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rg_bar, "field 'rgBar'", FlowRadioGroup.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.appbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.nsv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    // back and ll_time have no field, so they are only looked up and wired for clicks.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    llTimeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignStatisticsActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that touches these fields after unbinding will find them null.
    target.tvTitle = null;
    target.tvRight2 = null;
    target.noClockin = null;
    target.outwork = null;
    target.noActivate = null;
    target.recyclerViewSs = null;
    target.btnReset = null;
    target.btnOk = null;
    target.llyDrawerLayout = null;
    target.drawerLayout = null;
    target.moreFitter = null;
    target.tvDate = null;
    target.pdvProcessnum = null;
    target.rgBar = null;
    target.recyclerView = null;
    target.appbar = null;
    target.nsv = null;

    // Each anonymous listener captures target, so detaching them stops the views from keeping the
    // activity reachable.
    searchView.setOnClickListener(null);
    searchView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    okView.setOnClickListener(null);
    okView = null;
    moreFitterView.setOnClickListener(null);
    moreFitterView = null;
    pdvView.setOnClickListener(null);
    pdvView = null;
    backView.setOnClickListener(null);
    backView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
