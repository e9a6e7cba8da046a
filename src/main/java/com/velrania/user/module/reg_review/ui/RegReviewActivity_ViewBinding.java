/*
 * Connects RegReviewActivity to its layout. Each bound field is looked up by id in the source view
 * and cast to its declared type. Six clickable views get debounced listeners, and all of them
 * forward to onViewClicked. The views that carry listeners are kept so unbind can detach them, and
 * unbind clears the activity's fields and listeners once; a second call throws.
 */
package com.velrania.user.module.reg_review.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.user.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class RegReviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RegReviewActivity target;

  /**
   * Held only so unbind can remove the click listeners. The reset and OK buttons have no activity
   * field, so these fields are the only references kept to them.
   */
  private View llyBackView;
  private View tvRightView;
  private View flyStateView;
  private View flyClassView;
  private View resetButtonView;
  private View okButtonView;

  @UiThread
  public RegReviewActivity_ViewBinding(RegReviewActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegReviewActivity_ViewBinding(final RegReviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout. The message names both the field
    // and the method that needed it.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    // castView checks that the found view really is a LinearLayout before assigning it to the
    // field.
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    llyBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // A quick double tap on back therefore runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fly_state, "field 'flyState' and method 'onViewClicked'");
    target.flyState = Utils.castView(view, R.id.fly_state, "field 'flyState'", FrameLayout.class);
    flyStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fly_class, "field 'flyClass' and method 'onViewClicked'");
    target.flyClass = Utils.castView(view, R.id.fly_class, "field 'flyClass'", FrameLayout.class);
    flyClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrClassicFrameLayout.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.ivClass = Utils.findRequiredViewAsType(source, R.id.iv_class, "field 'ivClass'", ImageView.class);
    target.tvZhezhao = Utils.findRequiredViewAsType(source, R.id.tv_zhezhao, "field 'tvZhezhao'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.recyclerViewSs = Utils.findRequiredViewAsType(source, R.id.recycler_view_ss, "field 'recyclerViewSs'", RecyclerView.class);
    target.llyDrawerLayout = Utils.findRequiredViewAsType(source, R.id.lly_drawerLayout, "field 'llyDrawerLayout'", LinearLayout.class);
    // Reset and OK are looked up only to attach their click listeners.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    resetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    okButtonView = view;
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
    RegReviewActivity target = this.target;
    // The target is captured locally and the field is nulled before anything else, so a repeated
    // unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity. Any later use of these fields would
    // throw NullPointerException.
    target.llyBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvState = null;
    target.flyState = null;
    target.tvClass = null;
    target.flyClass = null;
    target.llyEmpty = null;
    target.recyclerView = null;
    target.ptrFrame = null;
    target.ivState = null;
    target.ivClass = null;
    target.tvZhezhao = null;
    target.drawerLayout = null;
    target.recyclerViewSs = null;
    target.llyDrawerLayout = null;

    // Removes the listeners so the views no longer hold callbacks into the activity.
    llyBackView.setOnClickListener(null);
    llyBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    flyStateView.setOnClickListener(null);
    flyStateView = null;
    flyClassView.setOnClickListener(null);
    flyClassView = null;
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
