/*
 * Binds WriteQuesSuccessActivity's back, title and list views from a source view, which defaults
 * to the window's decor view. Back clicks go to onViewClicked through a debouncing listener.
 * unbind clears these fields and the listener, and can run only once.
 */
package com.velrania.teacher.module.topic.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

public class WriteQuesSuccessActivity_ViewBinding implements Unbinder {
  private WriteQuesSuccessActivity target;

  private View viewLlyBack;

  @UiThread
  public WriteQuesSuccessActivity_ViewBinding(WriteQuesSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteQuesSuccessActivity_ViewBinding(final WriteQuesSuccessActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    viewLlyBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  
  @Override
@CallSuper
  public void unbind() {
    WriteQuesSuccessActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.rv = null;

    // Clears the listener that captured the activity.
    viewLlyBack.setOnClickListener(null);
    viewLlyBack = null;
  }

}
