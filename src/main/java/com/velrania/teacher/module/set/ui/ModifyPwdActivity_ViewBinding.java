/*
 * Connects ModifyPwdActivity's view fields and its onClick method to views under a root view,
 * following ButterKnife's Unbinder pattern. The back area and the submit button each need a field
 * and a click handler. They are found as Views, cast, remembered privately and given debouncing
 * listeners. The title, toolbar and three password fields are only looked up and cast. unbind
 * clears all seven activity fields and both listeners, and throws if called a second time.
 */
package com.velrania.teacher.module.set.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.ButtonForEdit;
import com.dorvabex.weight.DorvabexEditText;
import com.velrania.teacher.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind so that a repeated call can be caught.
   */
  private ModifyPwdActivity target;

  private View backView;
  private View btnSubmitView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Searching from the decor view reaches every view in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // The back area is both the llyBack field and a click source, so one lookup feeds the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onClick'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    backView = view;
    // The debouncer drops taps that come before its posted re-enable, so rapid taps call onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Each of these throws, with the quoted field name in the message, if its id is missing or the
    // view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", DorvabexEditText.class);
    target.etNewPwd1 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_1, "field 'etNewPwd1'", DorvabexEditText.class);
    target.etNewPwd2 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_2, "field 'etNewPwd2'", DorvabexEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", ButtonForEdit.class);
    btnSubmitView = view;
    // A quick double tap on submit reaches onClick once, so loadReminderNews runs once for that
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // Blocks a second unbind, since the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.etOldPwd = null;
    target.etNewPwd1 = null;
    target.etNewPwd2 = null;
    target.btnSubmit = null;

    // Removing the listeners frees the views from holding the activity through them.
    backView.setOnClickListener(null);
    backView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
