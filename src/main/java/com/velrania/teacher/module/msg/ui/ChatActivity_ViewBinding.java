/*
 * Connects ChatActivity's views and click handler. The constructor finds tv_title and iv_right in
 * the given root, which is the window's decor view by default, stores them in the activity's
 * fields and sends clicks on iv_right and lly_back to onViewClicked. unbind undoes this once,
 * clearing the fields and both listeners.
 */
package com.velrania.teacher.module.msg.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity activity;

  private View ivRightView;
  private View llyBackView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.activity = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // findRequiredView throws if the layout lacks the id, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    llyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // activity is cleared first, so a second unbind call hits the check above and throws
    // IllegalStateException.
    activity = null;

    target.tvTitle = null;
    target.ivRight = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llyBackView.setOnClickListener(null);
    llyBackView = null;
  }
}
