/*
 * Connects a BlogMarkingListActivity to its layout: the constructor looks up views by id, stores
 * fifteen of them in the activity's fields, and attaches debounced click listeners to three, all
 * of which call the activity's onViewClicked. unbind undoes this by nulling those fields and
 * detaching the listeners. Each binding object may be unbound only once.
 */
package com.velrania.teacher.module.blog_marking.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.flycotablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.R;

/**
 * Implements Unbinder so that the activity can release every view reference through a single
 * unbind call.
 */
public class BlogMarkingListActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs. A null value marks bindings that are already cleared, and unbind
   * relies on that to reject a second call.
   */
  private BlogMarkingListActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners. lly_back has no
   * field on the activity, so backView is its only reference.
   */
  private View flyStateView;
  private View flyProjectView;
  private View backView;

  @UiThread
  public BlogMarkingListActivity_ViewBinding(BlogMarkingListActivity target) {
    // Searches from the window's decor view, so any id in the activity window can be found. The
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlogMarkingListActivity_ViewBinding(final BlogMarkingListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // quoted description is used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    View view;
    // fly_state is both a field and a click source, so it is looked up once as a plain View and
    // cast afterwards.
    view = Utils.findRequiredView(source, R.id.fly_state, "field 'flyState' and method 'onViewClicked'");
    target.flyState = Utils.castView(view, R.id.fly_state, "field 'flyState'", FrameLayout.class);
    flyStateView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onViewClicked, so the activity has to tell the sources
        // apart by the id of v.
        target.onViewClicked(v);
      }
    });
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fly_project, "field 'flyProject' and method 'onViewClicked'");
    target.flyProject = Utils.castView(view, R.id.fly_project, "field 'flyProject'", FrameLayout.class);
    flyProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvZhezhao = Utils.findRequiredViewAsType(source, R.id.tv_zhezhao, "field 'tvZhezhao'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.ivProject = Utils.findRequiredViewAsType(source, R.id.iv_project, "field 'ivProject'", ImageView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", CommonTabLayout.class);
    target.vLineShadow = Utils.findRequiredView(source, R.id.v_line_shadow, "field 'vLineShadow'");
    // lly_back is bound only for its click and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    backView = view;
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
    BlogMarkingListActivity target = this.target;
    // A repeated unbind throws instead of returning quietly, because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvState = null;
    target.flyState = null;
    target.tvProject = null;
    target.flyProject = null;
    target.llyEmpty = null;
    target.recyclerView = null;
    target.tvZhezhao = null;
    target.refreshLayout = null;
    target.ivState = null;
    target.ivProject = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.ctl = null;
    target.vLineShadow = null;

    // The anonymous listeners capture the final target, so removing them stops these views from
    // keeping the activity reachable.
    flyStateView.setOnClickListener(null);
    flyStateView = null;
    flyProjectView.setOnClickListener(null);
    flyProjectView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
