/*
 * Connects the SelectCollegeActivity fields to the views in its layout and routes clicks on the
 * back row, the save text and the choose icon to onViewClicked. The constructor looks up each id
 * in the source view, stores it on the target, and keeps the three clickable views so unbind can
 * remove their listeners. unbind clears every bound field and listener and may run only once.
 */
package com.velrania.teacher.module.notice.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

public class SelectCollegeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private SelectCollegeActivity target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View backView;
  private View rightView;
  private View chooseView;

  @UiThread
  public SelectCollegeActivity_ViewBinding(SelectCollegeActivity target) {
    // For an activity, the root to search is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCollegeActivity_ViewBinding(final SelectCollegeActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is not in the layout, so a renamed id shows up as
    // an error at bind time rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    backView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    // Same handler as the back row; onViewClicked tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onViewClicked'");
    target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llySchool = Utils.findRequiredViewAsType(source, R.id.lly_school, "field 'llySchool'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCollegeActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivChoose = null;
    target.tvName = null;
    target.recyclerView = null;
    target.llySchool = null;

    // The anonymous listeners capture the activity, so detaching them drops those references.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    chooseView.setOnClickListener(null);
    chooseView = null;
  }
}
