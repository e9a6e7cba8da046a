/*
 * ButterKnife binding for the plan list screen. It assigns five views into the activity's fields
 * and wires the back view to onViewClicked. unbind clears them and detaches that listener.
 */
package com.velrania.teacher.module.my_student.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.R;

public class MyStudentNotInvolvedProListActivity_ViewBinding implements Unbinder {
  private MyStudentNotInvolvedProListActivity target;

  private View backView;

  @UiThread
  public MyStudentNotInvolvedProListActivity_ViewBinding(MyStudentNotInvolvedProListActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStudentNotInvolvedProListActivity_ViewBinding(final MyStudentNotInvolvedProListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the id is missing or of another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // lly_back has no field and exists only as a click target, kept in backView for unbind.
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStudentNotInvolvedProListActivity target = this.target;
    // Only the first unbind succeeds, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPlanName = null;
    target.recyclerView = null;
    target.llyEmpty = null;
    target.refreshLayout = null;

    // Removing the listener keeps the back view from calling into the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
