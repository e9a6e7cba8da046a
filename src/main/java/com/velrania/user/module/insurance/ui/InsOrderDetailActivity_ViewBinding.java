/*
 * Binds the views of an insurance order detail screen to the fields of an InsOrderDetailActivity,
 * sends clicks on five of those views to its onViewClicked method, and undoes all of this in
 * unbind. The constructor finds each view by resource id under the source view, casts it to the
 * field's declared type and stores it on the target. The five clickable views are also kept in
 * private fields here so unbind can detach their listeners later. Construction must come before
 * unbind, and unbind may run only once, because a second call finds the target cleared and throws.
 */
package com.velrania.user.module.insurance.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

public class InsOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private InsOrderDetailActivity target;

  /**
   * Kept beside target.llyBack so unbind can still reach the view and remove its listener after
   * the activity's field has been nulled.
   */
  private View viewLlyBack;

  private View viewLlyPhone;

  private View viewTvInsClauses;

  private View viewTvInsAgreement;

  private View viewBtnOk;

  @UiThread
  public InsOrderDetailActivity_ViewBinding(InsOrderDetailActivity target) {
    // Searches from the window's decor view, so every id must exist somewhere in the activity's
    // window and the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsOrderDetailActivity_ViewBinding(final InsOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string only names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    viewLlyBack = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on back
    // reaches onViewClicked once. Every clickable view here funnels into that single method, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one step and get no listener, so unbind only has to
    // null their fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.ivOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'ivOrderState'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvFromPerson = Utils.findRequiredViewAsType(source, R.id.tv_from_person, "field 'tvFromPerson'", TextView.class);
    target.tvToPerson = Utils.findRequiredViewAsType(source, R.id.tv_to_person, "field 'tvToPerson'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_phone, "field 'llyPhone' and method 'onViewClicked'");
    target.llyPhone = Utils.castView(view, R.id.lly_phone, "field 'llyPhone'", LinearLayout.class);
    viewLlyPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ins_clauses, "field 'tvInsClauses' and method 'onViewClicked'");
    target.tvInsClauses = Utils.castView(view, R.id.tv_ins_clauses, "field 'tvInsClauses'", TextView.class);
    viewTvInsClauses = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ins_agreement, "field 'tvInsAgreement' and method 'onViewClicked'");
    target.tvInsAgreement = Utils.castView(view, R.id.tv_ins_agreement, "field 'tvInsAgreement'", TextView.class);
    viewTvInsAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llyBtn = Utils.findRequiredViewAsType(source, R.id.lly_btn, "field 'llyBtn'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsOrderDetailActivity target = this.target;
    // The target is null only after an earlier unbind, so calling unbind twice fails loudly
    // instead of touching views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvOrderNum = null;
    target.ivOrderState = null;
    target.tvMoney = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvFromPerson = null;
    target.tvToPerson = null;
    target.tvPhone = null;
    target.llyPhone = null;
    target.tvInsClauses = null;
    target.tvInsAgreement = null;
    target.btnOk = null;
    target.llyBtn = null;
    target.ivLogo = null;

    // Listeners are removed through the kept view references because the activity fields were
    // nulled above. Removing them also drops the anonymous listeners' reference to the activity.
    viewLlyBack.setOnClickListener(null);
    viewLlyBack = null;
    viewLlyPhone.setOnClickListener(null);
    viewLlyPhone = null;
    viewTvInsClauses.setOnClickListener(null);
    viewTvInsClauses = null;
    viewTvInsAgreement.setOnClickListener(null);
    viewTvInsAgreement = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
