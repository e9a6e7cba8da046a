/*
 * Binds InsDetailActivity's seven annotated view fields, routes clicks on three of them to
 * onViewClicked, and clears all of this in unbind. The three clickable views are also kept in
 * their own fields, so unbind can remove their listeners after the activity's fields are nulled.
 */
package com.velrania.user.module.insurance.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.ad.ConvenientBanner;
import com.velrania.teacher.R;

public class InsDetailActivity_ViewBinding implements Unbinder {
  private InsDetailActivity target;

  private View llyBackView;

  private View rlyQuestionView;

  private View btnOkView;

  @UiThread
  public InsDetailActivity_ViewBinding(InsDetailActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsDetailActivity_ViewBinding(final InsDetailActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once as a plain View and then cast for the field; the same object receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    llyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, and the activity switches on its id to choose the
        // action.
        target.onViewClicked(p0);
      }
    });
    // Required lookups fail if the id is missing from the layout or the view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rly_question, "field 'rlyQuestion' and method 'onViewClicked'");
    target.rlyQuestion = Utils.castView(view, R.id.rly_question, "field 'rlyQuestion'", RelativeLayout.class);
    rlyQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the back view: the button feeds the shared onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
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
    InsDetailActivity target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.convenientBanner = null;
    target.tvIntroduction = null;
    target.recyclerView = null;
    target.rlyQuestion = null;
    target.btnOk = null;

    // Listeners are dropped so the views stop holding the anonymous classes that point at the
    // activity.
    llyBackView.setOnClickListener(null);
    llyBackView = null;
    rlyQuestionView.setOnClickListener(null);
    rlyQuestionView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
