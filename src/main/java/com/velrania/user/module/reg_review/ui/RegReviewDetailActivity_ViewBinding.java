/*
 * Binds the detail activity's twelve annotated views into its fields, sends clicks on back, refuse
 * and approve to onViewClicked, and undoes all of it in unbind. Nine of the views are plain typed
 * lookups. The three clickable ones are also kept in this object's own fields, so their listeners
 * can still be removed after the activity's fields are cleared. Binding must happen after the
 * layout is set, and unbind can run only once per binding.
 */
package com.velrania.user.module.reg_review.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.user.R;

public class RegReviewDetailActivity_ViewBinding implements Unbinder {
  private RegReviewDetailActivity target;
  private View viewLlyBack;
  private View viewBtnRefuse;
  private View viewBtnOk;

  @UiThread
  public RegReviewDetailActivity_ViewBinding(RegReviewDetailActivity target) {
    // The decor view is the root searched, so any id in the whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegReviewDetailActivity_ViewBinding(final RegReviewDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time with a message naming the field, so the layout and these
    // fields must stay in step.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    viewLlyBack = view;
    // The listener is debounced, so a fast double tap on back runs back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredViewAsType throws if the layout puts a view of another type under this id, so hl
    // must really be a HeaderLayout.
    target.hl = Utils.findRequiredViewAsType(source, R.id.hl, "field 'hl'", HeaderLayout.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    viewBtnRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegReviewDetailActivity target = this.target;
    // Guards a second unbind, which would otherwise call setOnClickListener on view references
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null and must not be used, for example by a
    // late presenter callback into init.
    target.llyBack = null;
    target.tvTitle = null;
    target.hl = null;
    target.tvProject = null;
    target.tvName = null;
    target.tvType = null;
    target.tvTime = null;
    target.tabs = null;
    target.appbar = null;
    target.viewpager = null;
    target.btnRefuse = null;
    target.btnOk = null;

    viewLlyBack.setOnClickListener(null);
    viewLlyBack = null;
    viewBtnRefuse.setOnClickListener(null);
    viewBtnRefuse = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
