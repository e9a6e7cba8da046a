/*
 * Connects UserReportDetailActivity's annotated fields to views under a root view. Clicks on the
 * back row, the other row, the plagiarism row and the report button all go to its single
 * onViewClicked(View), which gets the clicked view so it can switch on the id. unbind clears every
 * field and detaches each of the four listeners. Lookups throw if an id is missing or the view's
 * class does not match.
 */
package com.velrania.teacher.module.report.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;
import com.velrania.teacher.common.view.SwitchButton;

public class UserReportDetailActivity_ViewBinding implements Unbinder {
  private UserReportDetailActivity target;

  /**
   * viewSource through viewSource3 hold the back row, the other row, the plagiarism row and the
   * report button, in that order, so unbind can detach their listeners.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  @UiThread
  public UserReportDetailActivity_ViewBinding(UserReportDetailActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserReportDetailActivity_ViewBinding(final UserReportDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    viewSource = view;
    // Each listener passes the clicked view on, which onViewClicked needs in order to pick the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rly_other, "field 'rlyOther' and method 'onViewClicked'");
    target.rlyOther = Utils.castView(view, R.id.rly_other, "field 'rlyOther'", RelativeLayout.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch is bound but gets no listener here; the activity sets its own in initView.
    target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rly_plagiarism, "field 'rlyPlagiarism' and method 'onViewClicked'");
    target.rlyPlagiarism = Utils.castView(view, R.id.rly_plagiarism, "field 'rlyPlagiarism'", RelativeLayout.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLinePlagiarism = Utils.findRequiredViewAsType(source, R.id.tv_line_plagiarism, "field 'tvLinePlagiarism'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_report, "field 'btnReport' and method 'onViewClicked'");
    target.btnReport = Utils.castView(view, R.id.btn_report, "field 'btnReport'", Button.class);
    viewSource3 = view;
    // Debouncing ignores a click that follows another too closely, so a double tap on the report
    // button does not submit twice.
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
    UserReportDetailActivity target = this.target;
    // Calling unbind again after it has run throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.rlyOther = null;
    target.sb = null;
    target.rlyPlagiarism = null;
    target.tvLinePlagiarism = null;
    target.btnReport = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
