/*
 * Connects SelectDaysActivity's annotated fields and its back-button handler to views in its
 * layout, and undoes that in unbind. The one-argument constructor searches from the window's decor
 * view. The two-argument one looks up each required view by id and fails if the view is missing or
 * of the wrong type.
 */
package com.velrania.teacher.module.set.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

public class SelectDaysActivity_ViewBinding implements Unbinder {
  private SelectDaysActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back view.
   */
  private View viewBack;

  @UiThread
  public SelectDaysActivity_ViewBinding(SelectDaysActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDaysActivity_ViewBinding(final SelectDaysActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding the view to
    // onViewClicked.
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
    SelectDaysActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
