/*
 * Connects WorkFragment's four view fields to the inflated source view and later releases them.
 * The constructor stores the target and assigns llyBack, tvTitle, convenientBanner and
 * recyclerView, each from a call given the source view, a layout id, a field description and the
 * expected view class. unbind nulls all four fields and the target.
 */
package com.velrania.user.module.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dorvabex.weight.ad.ConvenientBanner;
import com.velrania.user.R;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  @UiThread
  public WorkFragment_ViewBinding(WorkFragment target, View source) {
    this.target = target;

    target.llyBack = butterknife.internal.c.b(source, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    target.tvTitle = butterknife.internal.c.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.convenientBanner = butterknife.internal.c.b(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.recyclerView = butterknife.internal.c.b(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.convenientBanner = null;
    target.recyclerView = null;
  }
}
