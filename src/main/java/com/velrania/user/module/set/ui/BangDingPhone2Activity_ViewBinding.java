/*
 * Wires BangDingPhone2Activity's views. Each field is looked up by id under a root view and stored
 * on the activity, and the back, get-code and finish views get click listeners that call the
 * activity's onClick. unbind undoes this by nulling the activity's fields and detaching the three
 * listeners, and it may run only once.
 */
package com.velrania.user.module.set.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

public class BangDingPhone2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here is how a second unbind is detected.
   */
  private BangDingPhone2Activity target;

  /**
   * These three views are kept only so unbind can remove their listeners.
   */
  private View llyBackView;
  private View btnGetCodeView;
  private View btnFinishView;

  @UiThread
  public BangDingPhone2Activity_ViewBinding(BangDingPhone2Activity target) {
    // Uses the window's decor view as the search root, so the content view must already be set;
    // the activity calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BangDingPhone2Activity_ViewBinding(final BangDingPhone2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception quoting this description when the id is missing from
    // the layout. castView does the same when the view is not the expected class.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onClick'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    llyBackView = view;
    // DebouncingOnClickListener drops a click that follows another debounced click before the main
    // thread re-enables clicks, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BangDingPhone2Activity target = this.target;
    // Because target is cleared first, a second call finds null and throws instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.etPhone = null;
    target.btnGetCode = null;
    target.etCode = null;
    target.btnFinish = null;

    // Listeners are removed through the held views, since the activity's own fields were nulled
    // just above.
    llyBackView.setOnClickListener(null);
    llyBackView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
