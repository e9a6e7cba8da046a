/*
 * Fills the fragment's empty panel and record list fields from a root view, and nulls them again
 * on unbind. Unbinding clears target first, so each binding can be unbound only once.
 */
package com.velrania.user.module.reg_review.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvabex.weight.ListViewInScroll;
import com.velrania.user.R;

public class OperationRecordFragment_ViewBinding implements Unbinder {
  private OperationRecordFragment target;

  @UiThread
  public OperationRecordFragment_ViewBinding(OperationRecordFragment target, View source) {
    this.target = target;

    target.llyEmpty = Utils.b(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
    target.lvis = Utils.b(source, R.id.lvis, "field 'lvis'", ListViewInScroll.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationRecordFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyEmpty = null;
    target.lvis = null;
  }
}
