/*
 * Binds the success screen's back area, title and two buttons to the fields of an
 * InsOrderSuccessActivity, and sends clicks on the three clickable views to its onViewClicked. The
 * constructor finds and casts each view under the source view. The clickable views are also kept
 * here so unbind can detach their listeners after nulling the activity's fields. unbind may run
 * only once, and a second call throws.
 */
package com.velrania.user.module.insurance.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

public class InsOrderSuccessActivity_ViewBinding implements Unbinder {
  private InsOrderSuccessActivity target;

  private View viewLlyBack;

  private View viewBtnOrderList;

  private View viewBtnBack;

  @UiThread
  public InsOrderSuccessActivity_ViewBinding(InsOrderSuccessActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsOrderSuccessActivity_ViewBinding(final InsOrderSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The description string exists only for that
    // error message.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    viewLlyBack = view;
    // The debouncing listener suppresses quick repeat taps, so one press of a button calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_order_list, "field 'btnOrderList' and method 'onViewClicked'");
    target.btnOrderList = Utils.castView(view, R.id.btn_order_list, "field 'btnOrderList'", Button.class);
    viewBtnOrderList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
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
    InsOrderSuccessActivity target = this.target;
    // The target is null only after a previous unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.btnOrderList = null;
    target.btnBack = null;

    // The kept references are used because the activity fields are already null. Removing the
    // listeners frees their reference to the activity.
    viewLlyBack.setOnClickListener(null);
    viewLlyBack = null;
    viewBtnOrderList.setOnClickListener(null);
    viewBtnOrderList = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
