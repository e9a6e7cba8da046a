/*
 * Connects ForgetPwdForEmailActivity's fields and its onViewClicked handler to views under a root
 * view, following ButterKnife's Unbinder contract. The constructor looks up each required view and
 * stores it in the activity. The OK button, the go-phone link and the back area also get
 * debouncing listeners that route clicks to onViewClicked. These three views are kept in private
 * fields so that unbind can remove their listeners; unbind then nulls the activity's fields and
 * may run only once.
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

public class ForgetPwdForEmailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private ForgetPwdForEmailActivity target;

  private View btnOkView;
  private View tvGoPhoneView;
  private View backView;

  @UiThread
  public ForgetPwdForEmailActivity_ViewBinding(ForgetPwdForEmailActivity target) {
    // With no root given, the window's decor view is searched, which covers everything set through
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdForEmailActivity_ViewBinding(final ForgetPwdForEmailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", DorvabexEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", DorvabexEditText.class);
    target.etNewPwd1 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_1, "field 'etNewPwd1'", DorvabexEditText.class);
    target.etNewPwd2 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_2, "field 'etNewPwd2'", DorvabexEditText.class);
    View view;
    // The OK button needs both a field and a click handler, so it is found once as a plain View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", ButtonForEdit.class);
    btnOkView = view;
    // The debouncing listener ignores repeat clicks that land before its posted re-enable runs, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_phone, "field 'tvGoPhone' and method 'onViewClicked'");
    target.tvGoPhone = Utils.castView(view, R.id.tv_go_phone, "field 'tvGoPhone'", TextView.class);
    tvGoPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back area has no field, only the handler, so the View is kept solely so that unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    backView = view;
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
    ForgetPwdForEmailActivity target = this.target;
    // A second unbind fails at once instead of touching views the binding no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etEmail = null;
    target.etCode = null;
    target.etNewPwd1 = null;
    target.etNewPwd2 = null;
    target.btnOk = null;
    target.tvGoPhone = null;

    // Clearing the listeners drops the views' references to the anonymous listeners, each of which
    // holds the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    tvGoPhoneView.setOnClickListener(null);
    tvGoPhoneView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
