/*
 * Binds ProblemDetailActivity's title, right button, problem title and web view. Clicks on the
 * right button, back and online-customer views go to onViewClicked through debouncing listeners.
 * unbind nulls the activity's view fields and detaches the listeners, and it throws if called a
 * second time.
 */
package com.velrania.teacher.module.help_center.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.velrania.teacher.R;

public class ProblemDetailActivity_ViewBinding implements Unbinder {
  private ProblemDetailActivity target;

  private View view2131298132;

  private View view2131296989;

  private View view2131297088;

  @UiThread
  public ProblemDetailActivity_ViewBinding(ProblemDetailActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemDetailActivity_ViewBinding(final ProblemDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is both a field and a click target, so it is looked up once, cast for the field,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131298132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProblemTitle = Utils.findRequiredViewAsType(source, R.id.tv_problem_title, "field 'tvProblemTitle'", TextView.class);
    // The field's type is the com.tencent.smtt.sdk WebView, so the layout must declare that class
    // or the type check throws.
    target.wvProblemContent = Utils.findRequiredViewAsType(source, R.id.wv_problem_content, "field 'wvProblemContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    view2131296989 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemDetailActivity target = this.target;
    // Throws on a second call, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvProblemTitle = null;
    target.wvProblemContent = null;

    // Detaches each listener so the views no longer keep the activity reachable.
    view2131298132.setOnClickListener(null);
    view2131298132 = null;
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
  }
}
