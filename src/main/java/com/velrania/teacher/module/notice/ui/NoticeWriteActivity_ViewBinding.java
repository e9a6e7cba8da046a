/*
 * Connects NoticeWriteActivity's annotated fields and its click method to the views of its layout.
 * The constructor finds each required id under the given root, casts the view and stores it on the
 * activity. The back row, the right-hand action and the upload row also get a click listener that
 * forwards to onViewClicked. unbind nulls the fields, removes the listeners and may run only once.
 */
package com.velrania.teacher.module.notice.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;
import com.velrania.teacher.common.view.ImageEditText;

public class NoticeWriteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null means the bindings are already gone.
   */
  private NoticeWriteActivity target;

  /**
   * Kept so unbind can detach the three click listeners after the activity's fields are cleared.
   */
  private View llyBackView;
  private View tvRightView;
  private View llyUploadView;

  @UiThread
  public NoticeWriteActivity_ViewBinding(NoticeWriteActivity target) {
    // Searches from the window's decor view, which covers the whole layout set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeWriteActivity_ViewBinding(final NoticeWriteActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time with this description if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    llyBackView = view;
    // Debounced: rapid repeat taps are dropped until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both editors are bound without listeners; the activity reads their text directly.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ImageEditText.class);
    view = Utils.findRequiredView(source, R.id.lly_upload, "field 'llyUpload' and method 'onViewClicked'");
    target.llyUpload = Utils.castView(view, R.id.lly_upload, "field 'llyUpload'", LinearLayout.class);
    llyUploadView = view;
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
    NoticeWriteActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etTitle = null;
    target.etContent = null;
    target.llyUpload = null;

    // Clearing the listeners lets the views stop referring back to the activity.
    llyBackView.setOnClickListener(null);
    llyBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llyUploadView.setOnClickListener(null);
    llyUploadView = null;
  }
}
