/*
 * Binds the views of a PersonOtherActivity layout to the activity's fields and sends clicks on
 * four of them (back, right title text, talk, follow) to the activity's single onViewClicked
 * handler. The constructor looks up each required view by id under the source view and casts it to
 * the field's type. The four clickable views are also kept in this object's own fields, so unbind
 * can remove their listeners after the activity's fields have been nulled. unbind may run only
 * once; a second call throws.
 */
package com.velrania.user.module.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.user.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PersonOtherActivity_ViewBinding implements Unbinder {
  private PersonOtherActivity target;

  /**
   * The clickable views are held here as well as on target, because unbind nulls the target fields
   * before it detaches the listeners.
   */
  private View viewLlyBack;

  private View viewTvRight;

  private View viewLlyTalk;

  private View viewLlyFollow;

  @UiThread
  public PersonOtherActivity_ViewBinding(PersonOtherActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonOtherActivity_ViewBinding(final PersonOtherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent under source, so a
    // layout without this view fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    viewLlyBack = view;
    // A DebouncingOnClickListener ignores clicks that follow an accepted one until the next
    // main-loop pass, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.lly_talk, "field 'llyTalk' and method 'onViewClicked'");
    target.llyTalk = Utils.castView(view, R.id.lly_talk, "field 'llyTalk'", LinearLayout.class);
    viewLlyTalk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_follow, "field 'llyFollow' and method 'onViewClicked'");
    target.llyFollow = Utils.castView(view, R.id.lly_follow, "field 'llyFollow'", LinearLayout.class);
    viewLlyFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llyBottomBar = Utils.findRequiredViewAsType(source, R.id.lly_bottom_bar, "field 'llyBottomBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonOtherActivity target = this.target;
    // A null target marks a binding that is already cleared, so a repeated unbind fails loudly
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.llyEmpty = null;
    target.recyclerView = null;
    target.ptrFrame = null;
    target.llyTalk = null;
    target.llyFollow = null;
    target.llyBottomBar = null;

    // Listeners are removed through this object's own view references, because the matching target
    // fields were nulled just above.
    viewLlyBack.setOnClickListener(null);
    viewLlyBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewLlyTalk.setOnClickListener(null);
    viewLlyTalk = null;
    viewLlyFollow.setOnClickListener(null);
    viewLlyFollow = null;
  }
}
