/*
 * Connects InviteSearchActivity's annotated view fields to views found under a root view, and
 * routes taps on iv_clear, rly_search and lly_back to its onViewClicked. Every lookup is required,
 * so a missing id or a view of the wrong class fails at binding time with the quoted field
 * description. unbind reverses both the field assignments and the listeners.
 */
package com.velrania.user.module.topic.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.user.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class InviteSearchActivity_ViewBinding implements Unbinder {
  private InviteSearchActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners; lly_back has no
   * field on the activity.
   */
  private View viewIvClear;

  private View viewLlyBack;

  private View viewRlySearch;

  @UiThread
  public InviteSearchActivity_ViewBinding(InviteSearchActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteSearchActivity_ViewBinding(final InviteSearchActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rly_search, "field 'rlySearch' and method 'onViewClicked'");
    target.rlySearch = Utils.castView(view, R.id.rly_search, "field 'rlySearch'", RelativeLayout.class);
    viewRlySearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrClassicFrameLayout.class);
    // Only the click is bound for lly_back; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    viewLlyBack = view;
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
    InviteSearchActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.ivClear = null;
    target.tvSearch = null;
    target.rlySearch = null;
    target.llyEmpty = null;
    target.recyclerView = null;
    target.ptrFrame = null;

    // Detaching the listeners drops their references to the activity once it is unbound.
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewRlySearch.setOnClickListener(null);
    viewRlySearch = null;
    viewLlyBack.setOnClickListener(null);
    viewLlyBack = null;
  }
}
