/*
 * Binds the write-notice screen's views into NoticeWriteActivity's fields and sends taps on the
 * back area, tvRight and the upload area to its onViewClicked. unbind undoes this once: it nulls
 * the six fields and detaches the three listeners, and a second call throws.
 */
package com.velrania.user.module.notice.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.user.R;
import com.velrania.user.common.view.ImageEditText;

public class NoticeWriteActivity_ViewBinding implements Unbinder {
  private NoticeWriteActivity target;

  /**
   * References to the three clickable views, held so that unbind can remove their listeners.
   */
  private View llyBackView;

  private View tvRightView;

  private View llyUploadView;

  @UiThread
  public NoticeWriteActivity_ViewBinding(NoticeWriteActivity target) {
    // Uses the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeWriteActivity_ViewBinding(final NoticeWriteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    llyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // Cast to ImageEditText. If the layout uses a different view type for this id, binding fails
    // here.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ImageEditText.class);
    view = Utils.findRequiredView(source, R.id.lly_upload, "field 'llyUpload' and method 'onViewClicked'");
    target.llyUpload = Utils.castView(view, R.id.lly_upload, "field 'llyUpload'", LinearLayout.class);
    llyUploadView = view;
    // A debounced listener: a tap arriving before the previous click is processed does not reach
    // onViewClicked again.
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
    NoticeWriteActivity target = this.target;
    // Refuses to unbind twice, because the first call nulls the listener fields used below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etTitle = null;
    target.etContent = null;
    target.llyUpload = null;

    llyBackView.setOnClickListener(null);
    llyBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llyUploadView.setOnClickListener(null);
    llyUploadView = null;
  }
}
