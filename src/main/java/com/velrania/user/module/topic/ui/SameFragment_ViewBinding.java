/*
 * Fills the five @BindView fields of a SameFragment from a root view and clears them again on
 * unbind. The constructor assigns each field from Utils.b, given the view id, a description naming
 * the field and the expected view class. A binding can be released once: unbind drops its target
 * reference first, so a second call throws IllegalStateException.
 */
package com.velrania.user.module.topic.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrania.user.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SameFragment_ViewBinding implements Unbinder {
  private SameFragment target;

  @UiThread
  public SameFragment_ViewBinding(SameFragment target, View source) {
    this.target = target;

    target.ivEmpty = Utils.b(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.b(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llyEmpty = Utils.b(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
    target.recyclerView = Utils.b(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrFrame = Utils.b(source, R.id.ptr_frame, "field 'ptrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.tvEmpty = null;
    target.llyEmpty = null;
    target.recyclerView = null;
    target.ptrFrame = null;
  }
}
