/*
 * Butter Knife binding for QuesInviteActivity. The constructor finds each required view in the
 * source tree and stores it in the activity's fields. It routes clicks on back, invite and search
 * to target.onViewClicked through debouncing listeners. unbind reverses this by nulling the fields
 * and detaching the listeners. The activity's layout must be set before binding, because a missing
 * id makes findRequiredView throw. unbind may run only once.
 */
package com.velrania.teacher.module.topic_invite.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.velrania.teacher.R;

/**
 * Binds the views of QuesInviteActivity. Back, search and invite share onViewClicked, which
 * switches on the clicked view's id.
 */
public class QuesInviteActivity_ViewBinding implements Unbinder {
  private QuesInviteActivity target;

  /**
   * Views that carry click listeners are kept here so that unbind can detach them. The search
   * layout has no field on the activity, so this is its only reference.
   */
  private View llyBackView;
  private View llySearchView;
  private View btnInviteView;

  @UiThread
  public QuesInviteActivity_ViewBinding(QuesInviteActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuesInviteActivity_ViewBinding(final QuesInviteActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    llyBackView = view;
    // Clicks pass through DebouncingOnClickListener, which ignores a click that arrives while an
    // earlier one is still being debounced. onViewClicked tells the three views apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvHeaders = Utils.findRequiredViewAsType(source, R.id.rv_headers, "field 'rvHeaders'", RecyclerView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", Button.class);
    btnInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The search layout binds only a method, so it is looked up but never assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.lly_search, "method 'onViewClicked'");
    llySearchView = view;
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
    QuesInviteActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.rvHeaders = null;
    target.tabs = null;
    target.viewpager = null;
    target.btnInvite = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    llyBackView.setOnClickListener(null);
    llyBackView = null;
    llySearchView.setOnClickListener(null);
    llySearchView = null;
    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
  }
}
