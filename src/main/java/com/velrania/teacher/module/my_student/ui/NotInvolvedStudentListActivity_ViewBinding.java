/*
 * Connects NotInvolvedStudentListActivity to its layout. It finds each required view by id, stores
 * it in the activity's fields, and sends taps on the back and remind views to onViewClicked.
 * unbind undoes both steps, so the views no longer point back to the activity.
 */
package com.velrania.teacher.module.my_student.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.R;

public class NotInvolvedStudentListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is what marks the binding as cleared.
   */
  private NotInvolvedStudentListActivity target;

  private View remindView;

  private View backView;

  @UiThread
  public NotInvolvedStudentListActivity_ViewBinding(NotInvolvedStudentListActivity target) {
    // With no explicit root, lookups run against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotInvolvedStudentListActivity_ViewBinding(final NotInvolvedStudentListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so two
    // taps delivered together call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remind, "method 'onViewClicked'");
    remindView = view;
    // Uses the same switch method as back; onViewClicked tells the two views apart by id.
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
    NotInvolvedStudentListActivity target = this.target;
    // A second unbind call fails here instead of running again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llyEmpty = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Listeners are removed as well as fields, because each listener captures the target and would
    // otherwise keep the activity reachable from its views.
    backView.setOnClickListener(null);
    backView = null;
    remindView.setOnClickListener(null);
    remindView = null;
  }
}
