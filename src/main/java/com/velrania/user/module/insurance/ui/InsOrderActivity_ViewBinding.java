/*
 * Wires InsOrderActivity's annotated fields to views under a root view and routes its six
 * clickable views to target.onViewClicked. Each view is looked up by id and type-checked before
 * assignment, and every clickable view is also saved here so unbind can detach its listener later.
 * unbind nulls the activity's view fields and the listeners and may run once; a second call
 * throws.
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

/**
* Generated class from Butter Knife. Do not modify!
*/
public class InsOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect a repeated call.
   */
  private InsOrderActivity target;

  /**
   * This and the five view fields below exist only to reach the clicked views again in unbind,
   * after the target's own fields have been cleared.
   */
  private View backClickView;

  private View editClickView;

  private View dateClickView;

  private View effectiveDateClickView;

  private View chooseClickView;

  private View payforClickView;

  @UiThread
  public InsOrderActivity_ViewBinding(InsOrderActivity target) {
    // Searches the whole window's decor view, so every bound id has to be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsOrderActivity_ViewBinding(final InsOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    // castView checks the view against the declared field type before assigning.
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    backClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity's switch can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCertNum = Utils.findRequiredViewAsType(source, R.id.tv_cert_num, "field 'tvCertNum'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_date, "field 'llyDate' and method 'onViewClicked'");
    target.llyDate = Utils.castView(view, R.id.lly_date, "field 'llyDate'", LinearLayout.class);
    dateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEffectiveDate = Utils.findRequiredViewAsType(source, R.id.tv_effective_date, "field 'tvEffectiveDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_effective_date, "field 'llyEffectiveDate' and method 'onViewClicked'");
    target.llyEffectiveDate = Utils.castView(view, R.id.lly_effective_date, "field 'llyEffectiveDate'", LinearLayout.class);
    effectiveDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onViewClicked'");
    target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    chooseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPromise = Utils.findRequiredViewAsType(source, R.id.tv_promise, "field 'tvPromise'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_payfor, "field 'btnPayfor' and method 'onViewClicked'");
    target.btnPayfor = Utils.castView(view, R.id.btn_payfor, "field 'btnPayfor'", Button.class);
    payforClickView = view;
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
    InsOrderActivity target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these means the activity's fields no longer reference views after unbinding.
    target.llyBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.tvName = null;
    target.tvCertNum = null;
    target.tvDate = null;
    target.llyDate = null;
    target.tvEffectiveDate = null;
    target.llyEffectiveDate = null;
    target.ivChoose = null;
    target.tvPromise = null;
    target.tvMoney = null;
    target.btnPayfor = null;

    // Listeners are removed through the saved views, since the target fields were just set to
    // null.
    backClickView.setOnClickListener(null);
    backClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    dateClickView.setOnClickListener(null);
    dateClickView = null;
    effectiveDateClickView.setOnClickListener(null);
    effectiveDateClickView = null;
    chooseClickView.setOnClickListener(null);
    chooseClickView = null;
    payforClickView.setOnClickListener(null);
    payforClickView = null;
  }
}
