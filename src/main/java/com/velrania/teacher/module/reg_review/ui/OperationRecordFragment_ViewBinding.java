package com.velrania.teacher.module.reg_review.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvabex.weight.ListViewInScroll;
import com.velrania.teacher.R;

/**
 * Binds the fragment's two views by id. A missing id fails at bind time rather than on first use.
 */
public class OperationRecordFragment_ViewBinding implements Unbinder {
  private OperationRecordFragment target;

  @UiThread
  public OperationRecordFragment_ViewBinding(OperationRecordFragment target, View source) {
    this.target = target;

    target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
    target.lvis = Utils.findRequiredViewAsType(source, R.id.lvis, "field 'lvis'", ListViewInScroll.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationRecordFragment target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view hierarchy.
    target.llyEmpty = null;
    target.lvis = null;
  }
}
