/*
 * Binds InsOrderDateActivity's five view fields from a root view and sends taps on the back view
 * to the activity's no-argument onViewClicked; unbind reverses both and may run only once.
 */
package com.velrania.user.module.insurance.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
* Generated class from Butter Knife. Do not modify!
*/
public class InsOrderDateActivity_ViewBinding implements Unbinder {
  private InsOrderDateActivity target;

  /**
   * Saved so unbind can clear the back view's listener after the target fields are nulled.
   */
  private View backClickView;

  @UiThread
  public InsOrderDateActivity_ViewBinding(InsOrderDateActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsOrderDateActivity_ViewBinding(final InsOrderDateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each required view throws if its id is absent or it has another type.
    target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsOrderDateActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.llyEmpty = null;
    target.recyclerView = null;
    target.ptrFrame = null;

    // Detaches the debounced listener set in the constructor.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
