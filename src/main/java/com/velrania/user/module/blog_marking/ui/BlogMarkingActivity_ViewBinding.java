/*
 * Wires BlogMarkingActivity's annotated fields and its click handler to views in the layout, and
 * undoes that in unbind. The constructor looks up each id under the source view, checks the view's
 * type and stores it in the activity's field. For the four clickable ids it also keeps the view
 * and attaches a debouncing listener that forwards to onViewClicked. unbind clears the fields and
 * the listeners, and throws IllegalStateException if called a second time.
 */
package com.velrania.user.module.blog_marking.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.user.R;

public class BlogMarkingActivity_ViewBinding implements Unbinder {
  private BlogMarkingActivity target;

  /**
   * These four view references exist only so that unbind can detach the click listeners.
   */
  private View llyBackView;

  private View ivCbAuditedView;

  private View ivCbRetrunView;

  private View btnSubmitView;

  @UiThread
  public BlogMarkingActivity_ViewBinding(BlogMarkingActivity target) {
    // Searches the window's decor view, so it must run after setContentView; a required id that is
    // not found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlogMarkingActivity_ViewBinding(final BlogMarkingActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error message if the id is missing or has the wrong
    // type; it names both the field and the method that need this view.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    llyBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only looked up, type-checked and stored.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_cb_audited, "field 'ivCbAudited' and method 'onViewClicked'");
    target.ivCbAudited = Utils.castView(view, R.id.iv_cb_audited, "field 'ivCbAudited'", ImageView.class);
    ivCbAuditedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMarkingScore = Utils.findRequiredViewAsType(source, R.id.et_marking_score, "field 'etMarkingScore'", EditText.class);
    target.tvMaxScoring = Utils.findRequiredViewAsType(source, R.id.tv_max_scoring, "field 'tvMaxScoring'", TextView.class);
    target.llyMarkingScore = Utils.findRequiredViewAsType(source, R.id.lly_marking_score, "field 'llyMarkingScore'", LinearLayout.class);
    target.etMarkingContent = Utils.findRequiredViewAsType(source, R.id.et_marking_content, "field 'etMarkingContent'", EditText.class);
    target.llyMarkingContent = Utils.findRequiredViewAsType(source, R.id.lly_marking_content, "field 'llyMarkingContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cb_retrun, "field 'ivCbRetrun' and method 'onViewClicked'");
    target.ivCbRetrun = Utils.castView(view, R.id.iv_cb_retrun, "field 'ivCbRetrun'", ImageView.class);
    ivCbRetrunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etReturnContent = Utils.findRequiredViewAsType(source, R.id.et_return_content, "field 'etReturnContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'rbScore'", RatingBar.class);
    target.tvRbLevel = Utils.findRequiredViewAsType(source, R.id.tv_rb_level, "field 'tvRbLevel'", TextView.class);
    target.llyRatingScore = Utils.findRequiredViewAsType(source, R.id.lly_rating_score, "field 'llyRatingScore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogMarkingActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so an exception partway through still marks this binding as
    // finished.
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.ivCbAudited = null;
    target.etMarkingScore = null;
    target.tvMaxScoring = null;
    target.llyMarkingScore = null;
    target.etMarkingContent = null;
    target.llyMarkingContent = null;
    target.ivCbRetrun = null;
    target.etReturnContent = null;
    target.btnSubmit = null;
    target.rbScore = null;
    target.tvRbLevel = null;
    target.llyRatingScore = null;

    // Removing the listeners lets the views drop the anonymous handlers, which hold a reference to
    // the activity.
    llyBackView.setOnClickListener(null);
    llyBackView = null;
    ivCbAuditedView.setOnClickListener(null);
    ivCbAuditedView = null;
    ivCbRetrunView.setOnClickListener(null);
    ivCbRetrunView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
