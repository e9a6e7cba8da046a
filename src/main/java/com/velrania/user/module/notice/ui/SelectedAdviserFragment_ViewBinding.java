/*
 * Binds SelectedAdviserFragment's list view from the fragment's root view and clears it again in
 * unbind.
 */
package com.velrania.user.module.notice.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.velrania.user.R;

public class SelectedAdviserFragment_ViewBinding implements Unbinder {
  private SelectedAdviserFragment target;

  /**
   * Only a constructor that takes a view exists, because the fragment supplies its own inflated
   * root.
   */
  @UiThread
  public SelectedAdviserFragment_ViewBinding(SelectedAdviserFragment target, View source) {
    this.target = target;

    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedAdviserFragment target = this.target;
    // Unbinding twice throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
