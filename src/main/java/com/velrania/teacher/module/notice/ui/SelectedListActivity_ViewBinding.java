/*
 * Connects SelectedListActivity's fields to its layout and routes a click on the back row to
 * onViewClicked. The constructor finds each required id in the source view and keeps the back view
 * for unbind. unbind clears the fields and the listener and may run only once.
 */
package com.velrania.teacher.module.notice.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.velrania.teacher.R;

public class SelectedListActivity_ViewBinding implements Unbinder {
  private SelectedListActivity target;

  /**
   * Kept so unbind can remove its listener.
   */
  private View backView;

  @UiThread
  public SelectedListActivity_ViewBinding(SelectedListActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedListActivity_ViewBinding(final SelectedListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onViewClicked takes no arguments here, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tabs and viewpager are cast to their library types, so a view of the wrong type in the
    // layout fails here.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.tabs = null;
    target.viewpager = null;

    // Detaching the listener drops its hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
