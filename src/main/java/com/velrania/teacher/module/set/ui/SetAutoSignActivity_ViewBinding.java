/*
 * Binds SetAutoSignActivity's title, switch, day label and day row to its layout, and routes taps
 * on the day row, back button and save button to onViewClicked. unbind reverses this: it nulls the
 * four view fields and clears the three listeners whose views it kept.
 */
package com.velrania.teacher.module.set.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;
import com.velrania.teacher.common.view.SwitchButton;

public class SetAutoSignActivity_ViewBinding implements Unbinder {
  private SetAutoSignActivity target;

  private View viewDay;

  private View viewBack;

  private View viewSave;

  @UiThread
  public SetAutoSignActivity_ViewBinding(SetAutoSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAutoSignActivity_ViewBinding(final SetAutoSignActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SwitchButton.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    // rly_day is both a field and a click target, so it is found once, cast to RelativeLayout and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.rly_day, "field 'rlyDay' and method 'onViewClicked'");
    target.rlyDay = Utils.castView(view, R.id.rly_day, "field 'rlyDay'", RelativeLayout.class);
    viewDay = view;
    // Debouncing drops rapid repeat taps, so a quick double tap on the days row is forwarded only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back and save have no fields in the activity. They are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewSave = view;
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
    SetAutoSignActivity target = this.target;
    // Throws on a second call, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.sb = null;
    target.tvDay = null;
    target.rlyDay = null;

    viewDay.setOnClickListener(null);
    viewDay = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
