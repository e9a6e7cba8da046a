/*
 * Connects SelectMajorActivity's fields to views under a root view and routes taps on the back
 * area and the right text to onViewClicked. unbind clears the fields and listeners and drops the
 * target. A second call throws.
 */
package com.velrania.user.module.notice.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrania.user.R;

public class SelectMajorActivity_ViewBinding implements Unbinder {
  private SelectMajorActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View llyBackView;

  private View tvRightView;

  @UiThread
  public SelectMajorActivity_ViewBinding(SelectMajorActivity target) {
    // By default the binding searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMajorActivity_ViewBinding(final SelectMajorActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, naming the field and method in the message.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = butterknife.internal.Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    llyBackView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = butterknife.internal.Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Both clickable views share one handler, which switches on the view id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Labels and the list are bound without click handling.
    target.tvSchool = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvCollege = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_college, "field 'tvCollege'", TextView.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMajorActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvSchool = null;
    target.tvCollege = null;
    target.recyclerView = null;

    // Clearing the listeners releases these views' references to the activity.
    llyBackView.setOnClickListener(null);
    llyBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
