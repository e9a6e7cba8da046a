/*
 * Looks up each view of BlogMarkingActivity inside a source view, checks its type and stores it in
 * the matching activity field. It also sends clicks on four views (back, submit, pass and return)
 * to the activity's single onViewClicked method. The constructor does all the binding at once.
 * unbind reverses it by clearing every activity field and removing the four click listeners. After
 * unbind the object is spent, and a second call fails.
 */
package com.velrania.teacher.module.blog_marking.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.ButtonForEdit;
import com.dorvabex.weight.MyRatingBar;
import com.dorvabex.weight.DorvabexEditText;
import com.velrania.teacher.R;

public class BlogMarkingActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private BlogMarkingActivity target;

  /**
   * This field and the next three hold the views that got click listeners, so that unbind can
   * detach those listeners; the typed activity fields are cleared separately.
   */
  private View llyBackView;

  private View btnSubmitView;

  private View rlyPassView;

  private View rlyReturnView;

  @UiThread
  public BlogMarkingActivity_ViewBinding(BlogMarkingActivity target) {
    // Binds against the window's decor view, so every id is searched in the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlogMarkingActivity_ViewBinding(final BlogMarkingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent. A
    // layout missing any of these ids therefore fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and fails with the field description if
    // the type does not match.
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    llyBackView = view;
    // The debouncing listener suppresses taps repeated in quick succession. All four clickable
    // views forward to the same onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and type-checked in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etMarkingScore = Utils.findRequiredViewAsType(source, R.id.et_marking_score, "field 'etMarkingScore'", DorvabexEditText.class);
    target.tvMaxScoring = Utils.findRequiredViewAsType(source, R.id.tv_max_scoring, "field 'tvMaxScoring'", TextView.class);
    target.llyMarkingScore = Utils.findRequiredViewAsType(source, R.id.lly_marking_score, "field 'llyMarkingScore'", LinearLayout.class);
    target.etMarkingContent = Utils.findRequiredViewAsType(source, R.id.et_marking_content, "field 'etMarkingContent'", DorvabexEditText.class);
    target.llyMarkingContent = Utils.findRequiredViewAsType(source, R.id.lly_marking_content, "field 'llyMarkingContent'", LinearLayout.class);
    target.etReturnContent = Utils.findRequiredViewAsType(source, R.id.et_return_content, "field 'etReturnContent'", DorvabexEditText.class);
    // The submit field is bound to the bfe_right id and must be a ButtonForEdit.
    view = Utils.findRequiredView(source, R.id.bfe_right, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.bfe_right, "field 'btnSubmit'", ButtonForEdit.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'rbScore'", MyRatingBar.class);
    target.tvRbLevel = Utils.findRequiredViewAsType(source, R.id.tv_rb_level, "field 'tvRbLevel'", TextView.class);
    target.llyRatingScore = Utils.findRequiredViewAsType(source, R.id.lly_rating_score, "field 'llyRatingScore'", LinearLayout.class);
    target.ivPass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPass'", ImageView.class);
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rly_pass, "field 'rlyPass' and method 'onViewClicked'");
    target.rlyPass = Utils.castView(view, R.id.rly_pass, "field 'rlyPass'", RelativeLayout.class);
    rlyPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rly_return, "field 'rlyReturn' and method 'onViewClicked'");
    target.rlyReturn = Utils.castView(view, R.id.rly_return, "field 'rlyReturn'", RelativeLayout.class);
    rlyReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wiewSwitcher = Utils.findRequiredViewAsType(source, R.id.wiewSwitcher, "field 'wiewSwitcher'", ViewSwitcher.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'tvReturnNum'", TextView.class);
    target.ivPassSelect = Utils.findRequiredViewAsType(source, R.id.iv_pass_select, "field 'ivPassSelect'", ImageView.class);
    target.ivReturnSelect = Utils.findRequiredViewAsType(source, R.id.iv_return_select, "field 'ivReturnSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogMarkingActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding no longer references the activity,
    // whatever follows.
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be released even while the
    // activity object is still reachable.
    target.llyBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.etMarkingScore = null;
    target.tvMaxScoring = null;
    target.llyMarkingScore = null;
    target.etMarkingContent = null;
    target.llyMarkingContent = null;
    target.etReturnContent = null;
    target.btnSubmit = null;
    target.rbScore = null;
    target.tvRbLevel = null;
    target.llyRatingScore = null;
    target.ivPass = null;
    target.tvPass = null;
    target.rlyPass = null;
    target.ivReturn = null;
    target.tvReturn = null;
    target.rlyReturn = null;
    target.wiewSwitcher = null;
    target.tvNum = null;
    target.tvReturnNum = null;
    target.ivPassSelect = null;
    target.ivReturnSelect = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures the activity.
    llyBackView.setOnClickListener(null);
    llyBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    rlyPassView.setOnClickListener(null);
    rlyPassView = null;
    rlyReturnView.setOnClickListener(null);
    rlyReturnView = null;
  }
}
