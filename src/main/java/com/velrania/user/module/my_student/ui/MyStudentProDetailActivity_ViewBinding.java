/*
 * Connects MyStudentProDetailActivity's bound fields and click handler to views under a root view.
 * The constructor resolves fourteen fields by id and sets debouncing listeners on the two
 * clickable ids, and both listeners call onViewClicked, which switches on the view id. unbind
 * nulls every field, removes both listeners and may run only once.
 */
package com.velrania.user.module.my_student.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.user.R;

public class MyStudentProDetailActivity_ViewBinding implements Unbinder {
  private MyStudentProDetailActivity target;

  /**
   * Held so unbind can remove the listener from the same view the constructor registered it on.
   * viewBack serves the same purpose.
   */
  private View viewTalk;

  private View viewBack;

  @UiThread
  public MyStudentProDetailActivity_ViewBinding(MyStudentProDetailActivity target) {
    // The decor view is the lookup root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStudentProDetailActivity_ViewBinding(final MyStudentProDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
    target.tvProType = Utils.findRequiredViewAsType(source, R.id.tv_pro_type, "field 'tvProType'", TextView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvNeedYReport = Utils.findRequiredViewAsType(source, R.id.tv_need_y_report, "field 'tvNeedYReport'", TextView.class);
    target.tvNeedEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_need_evaluate, "field 'tvNeedEvaluate'", TextView.class);
    target.tvNeedReport = Utils.findRequiredViewAsType(source, R.id.tv_need_report, "field 'tvNeedReport'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.hl = Utils.findRequiredViewAsType(source, R.id.hl, "field 'hl'", HeaderLayout.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvSchoolNum = Utils.findRequiredViewAsType(source, R.id.tv_school_num, "field 'tvSchoolNum'", TextView.class);
    target.rlyStudentInfo = Utils.findRequiredViewAsType(source, R.id.rly_student_info, "field 'rlyStudentInfo'", RelativeLayout.class);
    // iv_talk is both a field and a click target, so it is looked up once as a plain View and
    // reused for the cast and the listener.
    view = Utils.findRequiredView(source, R.id.iv_talk, "field 'ivTalk' and method 'onViewClicked'");
    // castView fails with the quoted field name if the found view is not an ImageView.
    target.ivTalk = Utils.castView(view, R.id.iv_talk, "field 'ivTalk'", ImageView.class);
    viewTalk = view;
    // The debouncing listener suppresses a rapid repeat tap, which keeps openTalk from firing
    // twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    viewBack = view;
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
    MyStudentProDetailActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPlanName = null;
    target.tvProType = null;
    target.tvProName = null;
    target.tvNeedYReport = null;
    target.tvNeedEvaluate = null;
    target.tvNeedReport = null;
    target.recyclerView = null;
    target.hl = null;
    target.tvNick = null;
    target.tvSchool = null;
    target.tvSchoolNum = null;
    target.rlyStudentInfo = null;
    target.ivTalk = null;

    // Clears the listeners so the views no longer hold the anonymous listeners that capture the
    // activity.
    viewTalk.setOnClickListener(null);
    viewTalk = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
