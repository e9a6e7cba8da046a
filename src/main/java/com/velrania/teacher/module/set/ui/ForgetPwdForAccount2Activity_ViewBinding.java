/*
 * Connects ForgetPwdForAccount2Activity's title, list and next button to views found under a root
 * view, and sends clicks on next, back and the change-list link to the activity's onViewClicked.
 * The one-argument constructor uses the window's decor view as that root. Each lookup goes through
 * Utils.findRequired..., which fails if an id is missing or the view has the wrong type, so the
 * layout must have all five ids. unbind clears the three fields, removes the three listeners and
 * throws if called a second time.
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

import com.dorvabex.weight.ButtonForEdit;
import com.velrania.teacher.R;

public class ForgetPwdForAccount2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeat call is detected.
   */
  private ForgetPwdForAccount2Activity activity;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View btnNextView;

  private View backView;

  private View changeListView;

  @UiThread
  public ForgetPwdForAccount2Activity_ViewBinding(ForgetPwdForAccount2Activity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdForAccount2Activity_ViewBinding(final ForgetPwdForAccount2Activity target,
      View source) {
    this.activity = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    // btn_next is looked up once and used both as the btnNext field and as a click target.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ButtonForEdit.class);
    btnNextView = view;
    // The debouncing listener ignores taps that come too close together, so a double tap sends the
    // selection to the presenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The change-list link only gets a listener; tapping it makes the activity request a different
    // teacher list.
    view = Utils.findRequiredView(source, R.id.tv_change_list, "method 'onViewClicked'");
    changeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdForAccount2Activity target = activity;
    // A second unbind throws rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tvTitle = null;
    target.rv = null;
    target.btnNext = null;

    // Detaching the listeners stops the views from keeping the cleared activity reachable through
    // the click callbacks.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    backView.setOnClickListener(null);
    backView = null;
    changeListView.setOnClickListener(null);
    changeListView = null;
  }
}
