/*
 * Binds seven views of MsgGroupActivity into its fields and sends debounced clicks on lly_search
 * and lly_back to onViewClicked(View), which tells them apart by id. unbind nulls every bound
 * field, removes both listeners and drops the kept views. A second unbind call throws
 * IllegalStateException because activity is already null.
 */
package com.velrania.teacher.module.msg.ui;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.R;

public class MsgGroupActivity_ViewBinding implements Unbinder {
  private MsgGroupActivity activity;

  private View searchView;

  private View backView;

  @UiThread
  public MsgGroupActivity_ViewBinding(MsgGroupActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MsgGroupActivity_ViewBinding(final MsgGroupActivity target, View source) {
    this.activity = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // lly_search is both a field and a click target, so it is found once, cast to LinearLayout for
    // the field, and also kept in searchView so unbind can remove its listener after the field is
    // nulled.
    view = Utils.findRequiredView(source, R.id.lly_search, "field 'llySearch' and method 'onViewClicked'");
    target.llySearch = Utils.castView(view, R.id.lly_search, "field 'llySearch'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // lly_back has no field; backView is its only reference, kept so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgGroupActivity target = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing activity before the fields makes any later unbind call fail at the check above.
    activity = null;

    target.tvTitle = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.llyEmpty = null;
    target.recyclerView = null;
    target.llySearch = null;
    target.refreshLayout = null;

    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
