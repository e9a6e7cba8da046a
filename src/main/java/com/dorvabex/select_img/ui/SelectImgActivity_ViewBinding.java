/*
 * Binds SelectImgActivity's layout views to its fields and routes clicks on the back, folder and
 * finish views to onViewClicked, then undoes all of this in unbind. The one-argument constructor
 * searches the window's decor view; each lookup throws if a required view is missing or has the
 * wrong type. The three clickable views are kept in fields so unbind can remove their listeners.
 */
package com.dorvabex.select_img.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

public class SelectImgActivity_ViewBinding implements Unbinder {
  private SelectImgActivity target;

  private View backView;

  private View chooseDirView;

  private View rightView;

  @UiThread
  public SelectImgActivity_ViewBinding(SelectImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectImgActivity_ViewBinding(final SelectImgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    backView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // can't start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_dir, "field 'tvChooseDir' and method 'onViewClicked'");
    target.tvChooseDir = Utils.castView(view, R.id.tv_choose_dir, "field 'tvChooseDir'", TextView.class);
    chooseDirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectImgActivity target = this.target;
    // A second unbind throws instead of clearing already-null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.gridView = null;
    target.tvChooseDir = null;
    target.tvRight = null;
    target.tvPreview = null;

    // Removing the listeners stops the views from still calling into the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
    chooseDirView.setOnClickListener(null);
    chooseDirView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
