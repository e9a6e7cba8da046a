/*
 * Connects SelectCollegeActivity's fields to views found under a root view and sends taps on the
 * back area, the right text and the choose icon to onViewClicked. unbind reverses this: it clears
 * every field and click listener and drops the target, and it may run only once per binding.
 */
package com.velrania.user.module.notice.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrania.user.R;

public class SelectCollegeActivity_ViewBinding implements Unbinder {
  private SelectCollegeActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View llyBackView;

  private View tvRightView;

  private View ivChooseView;

  @UiThread
  public SelectCollegeActivity_ViewBinding(SelectCollegeActivity target) {
    // With no root given, the window's decor view is searched, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCollegeActivity_ViewBinding(final SelectCollegeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // method in that error.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = butterknife.internal.Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    llyBackView = view;
    // The debouncing wrapper stops quick repeated taps from running onViewClicked more than once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType finds and casts in one step, used for views that have no click
    // handler.
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = butterknife.internal.Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onViewClicked'");
    target.ivChoose = butterknife.internal.Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    ivChooseView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llySchool = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lly_school, "field 'llySchool'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCollegeActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivChoose = null;
    target.tvName = null;
    target.recyclerView = null;
    target.llySchool = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    llyBackView.setOnClickListener(null);
    llyBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivChooseView.setOnClickListener(null);
    ivChooseView = null;
  }
}
