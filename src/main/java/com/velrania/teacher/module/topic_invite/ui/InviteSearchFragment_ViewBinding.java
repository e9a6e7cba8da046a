/*
 * Assigns InviteSearchFragment's empty-state layout, list and refresh layout from the inflated
 * fragment view, and unbind sets those three fields back to null. No click listeners are bound
 * here, so nothing needs detaching.
 */
package com.velrania.teacher.module.topic_invite.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.R;

public class InviteSearchFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already released, so a second unbind
   * throws IllegalStateException.
   */
  private InviteSearchFragment target;

  @UiThread
  public InviteSearchFragment_ViewBinding(InviteSearchFragment target, View source) {
    this.target = target;

    target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyEmpty = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
