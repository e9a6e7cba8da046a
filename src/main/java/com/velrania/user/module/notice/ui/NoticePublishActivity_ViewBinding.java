/*
 * Looks up each view the publish screen needs and assigns it to NoticePublishActivity's fields. It
 * also sends taps on the back area, tvSelected and btnPublish to onViewClicked. All binding
 * happens in the constructor. unbind reverses it by nulling the activity's eight view fields and
 * removing the three click listeners, and it can run only once.
 */
package com.velrania.user.module.notice.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.user.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class NoticePublishActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to refuse a second call.
   */
  private NoticePublishActivity target;

  /**
   * The clickable views are held here as well, so unbind can detach their listeners after the
   * activity's fields have been nulled.
   */
  private View llyBackView;

  private View tvSelectedView;

  private View btnPublishView;

  @UiThread
  public NoticePublishActivity_ViewBinding(NoticePublishActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticePublishActivity_ViewBinding(final NoticePublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method when the id is absent from
    // the layout, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    llyBackView = view;
    // A debounced listener: a tap that arrives before the previous click has been processed is
    // dropped rather than delivered to onViewClicked a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_selected, "field 'tvSelected' and method 'onViewClicked'");
    target.tvSelected = Utils.castView(view, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    tvSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onViewClicked'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    btnPublishView = view;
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
    NoticePublishActivity target = this.target;
    // A second call throws here, before it would reach the listener fields that the first call
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.tvEmpty = null;
    target.llyEmpty = null;
    target.recyclerView = null;
    target.ptrFrame = null;
    target.tvSelected = null;
    target.btnPublish = null;

    // Detaching the listeners drops the anonymous classes that captured the activity as their
    // target.
    llyBackView.setOnClickListener(null);
    llyBackView = null;
    tvSelectedView.setOnClickListener(null);
    tvSelectedView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
  }
}
