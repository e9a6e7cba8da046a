/*
 * Binds WriteQuesActivity's six view fields from a source view, which defaults to the window's
 * decor view. Clicks on the back, submit and upload views all go to the single onViewClicked(View)
 * handler through debouncing listeners. Each clickable view is kept so unbind can remove its
 * listener. unbind clears every field and can run only once.
 */
package com.velrania.teacher.module.topic.ui;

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

public class WriteQuesActivity_ViewBinding implements Unbinder {
  private WriteQuesActivity target;

  /**
   * Kept apart from target.llyBack so the listener can still be removed after the target's fields
   * are cleared.
   */
  private View viewLlyBack;

  private View viewTvRight;

  private View viewLlyUpload;

  @UiThread
  public WriteQuesActivity_ViewBinding(WriteQuesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteQuesActivity_ViewBinding(final WriteQuesActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once as a plain View and then cast, because it is needed both as a field
    // and as a click source.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    viewLlyBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ImageEditText.class);
    view = Utils.findRequiredView(source, R.id.lly_upload, "field 'llyUpload' and method 'onViewClicked'");
    target.llyUpload = Utils.castView(view, R.id.lly_upload, "field 'llyUpload'", LinearLayout.class);
    viewLlyUpload = view;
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
    WriteQuesActivity target = this.target;
    // Throws on a second unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etTitle = null;
    target.etContent = null;
    target.llyUpload = null;

    // Each stored view loses its listener, which reached the activity through the captured target.
    viewLlyBack.setOnClickListener(null);
    viewLlyBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewLlyUpload.setOnClickListener(null);
    viewLlyUpload = null;
  }

}
