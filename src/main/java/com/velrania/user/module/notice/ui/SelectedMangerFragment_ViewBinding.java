/*
 * Binds SelectedMangerFragment's list view from the fragment's root and clears it in unbind.
 */
package com.velrania.user.module.notice.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.velrania.user.R;

public class SelectedMangerFragment_ViewBinding implements Unbinder {
  private SelectedMangerFragment target;

  /**
   * Takes the fragment's own inflated view as the root to search.
   */
  @UiThread
  public SelectedMangerFragment_ViewBinding(SelectedMangerFragment target, View source) {
    this.target = target;

    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedMangerFragment target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
