/*
 * Binds MsgGroupDetailActivity's title, member grid, name text and right-hand icon from a root
 * view. Taps on the icon, the back area and the name area go to onViewClicked(View). References to
 * those three clickable views are kept so unbind can detach their listeners after it clears the
 * activity's fields.
 */
package com.velrania.teacher.module.msg.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

@SuppressWarnings("ALL")
public class MsgGroupDetailActivity_ViewBinding implements Unbinder {
  private MsgGroupDetailActivity target;

  private View rightView;

  private View backView;

  private View nameView;

  @UiThread
  public MsgGroupDetailActivity_ViewBinding(MsgGroupDetailActivity target) {
    // The decor view is used as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgGroupDetailActivity_ViewBinding(final MsgGroupDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The description names both the field and the handler, so a missing iv_right is reported for
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    rightView = view;
    // DebouncingOnClickListener ignores a click that follows too closely after one already
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // lly_back and lly_name have no field; they are looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Kept in nameView only so unbind can remove this listener.
    view = Utils.findRequiredView(source, R.id.lly_name, "method 'onViewClicked'");
    nameView = view;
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
    MsgGroupDetailActivity target = this.target;
    // A second unbind throws here instead of running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.tvName = null;
    target.ivRight = null;

    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
    nameView.setOnClickListener(null);
    nameView = null;
  }
}
