/*
 * Binds MsgRecruitAssiActivity's view fields by id from a source view, routes clicks on the back
 * area to its onViewClicked, and undoes both in unbind. Binding must run before the activity reads
 * those fields, and unbind may run only once.
 */
package com.velrania.user.module.msg.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.R;

public class MsgRecruitAssiActivity_ViewBinding implements Unbinder {
  private MsgRecruitAssiActivity target;

  private View clickableView;

  @UiThread
  public MsgRecruitAssiActivity_ViewBinding(MsgRecruitAssiActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgRecruitAssiActivity_ViewBinding(final MsgRecruitAssiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout without lly_back fails at bind
    // time. The view is kept in clickableView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    clickableView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so quick taps do not call
    // onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'ptrFrame'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgRecruitAssiActivity target = this.target;
    // Clearing target first marks these bindings as released, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.llyEmpty = null;
    target.recyclerView = null;
    target.ptrFrame = null;

    // Removing the listener drops the listener's path back to the activity through target.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
