/*
 * Binds SelectedMangerFragment's RecyclerView from the given view; unbind sets it to null, once.
 */
package com.velrania.teacher.module.notice.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

public class SelectedMangerFragment_ViewBinding implements Unbinder {
  private SelectedMangerFragment target;

  @UiThread
  public SelectedMangerFragment_ViewBinding(SelectedMangerFragment target, View source) {
    this.target = target;

    // Throws with this description when recycler_view is missing from the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedMangerFragment target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
