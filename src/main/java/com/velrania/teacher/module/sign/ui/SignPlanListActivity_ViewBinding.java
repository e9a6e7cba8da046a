/*
 * Binds the sign-plan list screen's recycler, empty view, refresh layout and title texts to the
 * activity's fields, and sends clicks on tv_right and lly_back to onViewClicked. The one-argument
 * constructor binds against the window's decor view, so it must run after setContentView. The
 * two-argument constructor looks up each view in the given source. unbind reverses every step and
 * may run only once.
 */
package com.velrania.teacher.module.sign.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.DorvabexEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.R;

public class SignPlanListActivity_ViewBinding implements Unbinder {
  private SignPlanListActivity target;

  /**
   * Kept only so unbind can detach the listener later; neither view is read anywhere else.
   */
  private View tvRightView;
  private View llyBackView;

  @UiThread
  public SignPlanListActivity_ViewBinding(SignPlanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignPlanListActivity_ViewBinding(final SignPlanListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", DorvabexEmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lly_back gets only a click handler and no field, so unbind clears just its listener.
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    llyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignPlanListActivity target = this.target;
    // Target is nulled on the first call below, so a second unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.empty = null;
    target.refreshLayout = null;
    target.tvTitle = null;
    target.tvRight = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity, which they
    // captured as the final target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llyBackView.setOnClickListener(null);
    llyBackView = null;
  }
}
