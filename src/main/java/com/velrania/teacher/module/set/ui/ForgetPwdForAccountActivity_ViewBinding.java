/*
 * Connects ForgetPwdForAccountActivity's title, school label, two input fields and next button to
 * views found by id in its layout. The constructor attaches debouncing click listeners to the next
 * button, the back row and the school-selection row, and all three route to onViewClicked, which
 * tells them apart by view id. The three clicked views are kept in fields so that unbind, which
 * may run only once, can detach their listeners and clear the activity's fields.
 */
package com.velrania.teacher.module.set.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.ButtonForEdit;
import com.dorvabex.weight.DorvabexEditText;
import com.velrania.teacher.R;

public class ForgetPwdForAccountActivity_ViewBinding implements Unbinder {
  private ForgetPwdForAccountActivity target;

  private View viewBtnNext;

  private View viewLlyBack;

  private View viewLlySelectSchool;

  @UiThread
  public ForgetPwdForAccountActivity_ViewBinding(ForgetPwdForAccountActivity target) {
    // The decor view is used as the search root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdForAccountActivity_ViewBinding(final ForgetPwdForAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type, so a mismatched
    // layout fails when binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", DorvabexEditText.class);
    target.etUserNum = Utils.findRequiredViewAsType(source, R.id.et_user_num, "field 'etUserNum'", DorvabexEditText.class);
    // This view is both a field and a click target, so it is found once and then cast into
    // btnNext.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ButtonForEdit.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    viewLlyBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The school row exists only as a click target; it has no field in the activity.
    view = Utils.findRequiredView(source, R.id.lly_select_school, "method 'onViewClicked'");
    viewLlySelectSchool = view;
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
    ForgetPwdForAccountActivity target = this.target;
    // A second call throws instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSchool = null;
    target.etUser = null;
    target.etUserNum = null;
    target.btnNext = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewLlyBack.setOnClickListener(null);
    viewLlyBack = null;
    // Removing each listener drops the reference back to the activity that the listener holds.
    viewLlySelectSchool.setOnClickListener(null);
    viewLlySelectSchool = null;
  }
}
