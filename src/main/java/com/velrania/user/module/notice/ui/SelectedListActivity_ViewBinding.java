/*
 * Binds SelectedListActivity's title, tabs, pager and back area from a root view, and sends
 * back-area taps to onViewClicked. unbind clears them and detaches the listener, and it may run
 * only once per binding.
 */
package com.velrania.user.module.notice.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrania.user.R;

public class SelectedListActivity_ViewBinding implements Unbinder {
  private SelectedListActivity target;

  /**
   * Kept so unbind can remove the back area's listener.
   */
  private View llyBackView;

  @UiThread
  public SelectedListActivity_ViewBinding(SelectedListActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedListActivity_ViewBinding(final SelectedListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, naming the field and method.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = butterknife.internal.Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    llyBackView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler takes no argument, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabs = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedListActivity target = this.target;
    // Calling unbind again after it has run throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.tabs = null;
    target.viewpager = null;

    // Detaching the listener releases the view's reference to the activity.
    llyBackView.setOnClickListener(null);
    llyBackView = null;
  }
}
