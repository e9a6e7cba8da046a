/*
 * ButterKnife binding for the not-involved project detail screen. It looks up each bound view in
 * the given root, stores it in the activity's fields, and connects the talk, remind and back views
 * to onViewClicked. unbind clears those fields and listeners, and can succeed only once per
 * binding instance.
 */
package com.velrania.teacher.module.my_student.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;

public class MyStudentNotInvolvedProDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private MyStudentNotInvolvedProDetailActivity target;

  /**
   * Kept only so unbind can remove the listener; the same holds for remindView and backView.
   */
  private View talkView;

  private View remindView;

  private View backView;

  @UiThread
  public MyStudentNotInvolvedProDetailActivity_ViewBinding(MyStudentNotInvolvedProDetailActivity target) {
    // The single-argument form uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStudentNotInvolvedProDetailActivity_ViewBinding(final MyStudentNotInvolvedProDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or of another type, and the description
    // string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.hl = Utils.findRequiredViewAsType(source, R.id.hl, "field 'hl'", HeaderLayout.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvSid = Utils.findRequiredViewAsType(source, R.id.tv_sid, "field 'tvSid'", TextView.class);
    // iv_talk is both a field and a click target, so the untyped view is found first, cast for the
    // field, and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.iv_talk, "field 'ivTalk' and method 'onViewClicked'");
    target.ivTalk = Utils.castView(view, R.id.iv_talk, "field 'ivTalk'", ImageView.class);
    talkView = view;
    // Clicks go through DebouncingOnClickListener, so rapid repeated taps reach onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click handler forwards the clicked view, so onViewClicked tells the three sources
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvModule = Utils.findRequiredViewAsType(source, R.id.tv_module, "field 'tvModule'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_remind, "field 'tvRemind' and method 'onViewClicked'");
    target.tvRemind = Utils.castView(view, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    remindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llyBottomBar = Utils.findRequiredViewAsType(source, R.id.lly_bottom_bar, "field 'llyBottomBar'", FrameLayout.class);
    // lly_back has no field in the activity and only carries the click method, so it is held only
    // in backView.
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    backView = view;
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
    MyStudentNotInvolvedProDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.hl = null;
    target.tvNick = null;
    target.tvClass = null;
    target.tvSid = null;
    target.ivTalk = null;
    target.tvProjectName = null;
    target.tvModule = null;
    target.recyclerView = null;
    target.tvRemind = null;
    target.llyBottomBar = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    talkView.setOnClickListener(null);
    talkView = null;
    remindView.setOnClickListener(null);
    remindView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
