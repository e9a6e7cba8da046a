/*
 * Binds the views of MsgGroupChangeNameActivity from a root view into the activity's fields. Taps
 * on the right-hand title text and on the back area both go to its onViewClicked(View). The
 * constructor does every lookup at once, and unbind reverses it by clearing the four fields and
 * both click listeners; unbind may run only once per binding.
 */
package com.velrania.teacher.module.msg.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

@SuppressWarnings("ALL")
public class MsgGroupChangeNameActivity_ViewBinding implements Unbinder {
  private MsgGroupChangeNameActivity target;

  private View rightView;

  private View backView;

  @UiThread
  public MsgGroupChangeNameActivity_ViewBinding(MsgGroupChangeNameActivity target) {
    // With only the activity given, the window's decor view is the root, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgGroupChangeNameActivity_ViewBinding(final MsgGroupChangeNameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and the message names both the
    // field and the method; the view is also kept in rightView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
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
    MsgGroupChangeNameActivity target = this.target;
    // A second unbind fails here, before any already cleared field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.etName = null;
    target.tvNum = null;

    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
