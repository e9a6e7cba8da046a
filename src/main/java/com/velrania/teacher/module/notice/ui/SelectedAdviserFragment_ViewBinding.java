/*
 * Binds the fragment's RecyclerView from the view passed in; unbind sets it back to null, once.
 */
package com.velrania.teacher.module.notice.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

public class SelectedAdviserFragment_ViewBinding implements Unbinder {
  private SelectedAdviserFragment target;

  @UiThread
  public SelectedAdviserFragment_ViewBinding(SelectedAdviserFragment target, View source) {
    this.target = target;

    // Throws with the description if the layout has no recycler_view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedAdviserFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
