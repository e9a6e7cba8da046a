/*
 * Binds HelpCenterActivity's fields to views found under a root view and routes clicks on four
 * views to onViewClicked through debouncing listeners. The one-argument constructor uses the
 * activity window's decor view as the root. unbind clears the activity's view fields and detaches
 * the listeners; it can succeed only once, because it nulls target on the first call.
 */
package com.velrania.teacher.module.help_center.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.ExpandableListViewInScroll;
import com.dorvabex.weight.HeaderLayout;
import com.dorvabex.weight.ListInScrollForLinear;
import com.dorvabex.weight.flycotablayout.widget.MsgView;
import com.velrania.teacher.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  /**
   * The click views are kept so that unbind can detach their listeners later.
   */
  private View view2131296989;

  private View view2131297088;

  private View view2131297037;

  private View view2131297045;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // Delegates with the decor view, so every id must be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or its view has another type, so the
    // layout must contain each of these ids with a matching class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.hl = Utils.findRequiredViewAsType(source, R.id.hl, "field 'hl'", HeaderLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPropmt = Utils.findRequiredViewAsType(source, R.id.tv_propmt, "field 'tvPropmt'", TextView.class);
    target.lisflCommonProblem = Utils.findRequiredViewAsType(source, R.id.lisfl_common_problem, "field 'lisflCommonProblem'", ListInScrollForLinear.class);
    target.elvisProblemType = Utils.findRequiredViewAsType(source, R.id.elvis_problem_type, "field 'elvisProblemType'", ExpandableListViewInScroll.class);
    target.rtvMsgTipHelpCenter = Utils.findRequiredViewAsType(source, R.id.rtv_msg_tip_help_center, "field 'rtvMsgTipHelpCenter'", MsgView.class);
    // This view is only a click target, so no field is assigned; the description names the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    view2131296989 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so fast taps reach onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_online_customer, "method 'onViewClicked'");
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_feedback, "method 'onViewClicked'");
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_hot_line, "method 'onViewClicked'");
    view2131297045 = view;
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
    HelpCenterActivity target = this.target;
    // A second call throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.tvTitle = null;
    target.hl = null;
    target.tvName = null;
    target.tvPropmt = null;
    target.lisflCommonProblem = null;
    target.elvisProblemType = null;
    target.rtvMsgTipHelpCenter = null;

    // Detaching the listeners drops their references to the activity, which each one captured as
    // target.
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
  }
}
