/*
 * Attaches UnactivateStudentListActivity to its layout. It finds each required view by id, stores
 * it in the activity's fields, and sends back-button clicks to onViewClicked. unbind reverses this
 * once, and the binder holds the activity only until then.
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

public class UnactivateStudentListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and later calls use that to detect a cleared
   * binding.
   */
  private UnactivateStudentListActivity target;

  private View backView;

  @UiThread
  public UnactivateStudentListActivity_ViewBinding(UnactivateStudentListActivity target) {
    // Uses the decor view as the search root, which works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnactivateStudentListActivity_ViewBinding(final UnactivateStudentListActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes this lookup throw, and the quoted field name appears
    // in the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    backView = view;
    // Debounced: clicks that arrive before the main thread re-enables the listener are dropped, so
    // two taps delivered together call finish once.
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
    UnactivateStudentListActivity target = this.target;
    // Repeat calls fail loudly rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llyEmpty = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The click listener captures the target, so it is removed here to stop the view holding on to
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
