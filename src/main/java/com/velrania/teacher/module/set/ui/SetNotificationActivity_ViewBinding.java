/*
 * Connects SetNotificationActivity's annotated fields and click handler to the views in its
 * layout, and undoes that in unbind. The constructor looks up each id under the given root and
 * stores the matches in the activity's fields. It also attaches debounced click listeners to the
 * back and notification rows that forward to onViewClicked, keeping both views so unbind can
 * detach them.
 */
package com.velrania.teacher.module.set.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.common.view.SwitchButton;
import com.velrania.teacher.R;

public class SetNotificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to reject a second call.
   */
  private SetNotificationActivity target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View viewLlyBack;

  private View viewRlyNotification;

  @UiThread
  public SetNotificationActivity_ViewBinding(SetNotificationActivity target) {
    // Searches from the window's decor view, so the content view must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNotificationActivity_ViewBinding(final SetNotificationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing or of another type, rather than
    // storing null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tvNotification'", TextView.class);
    target.swNotificationChat = Utils.findRequiredViewAsType(source, R.id.sw_notification_chat, "field 'swNotificationChat'", SwitchButton.class);
    target.swNotificationReg = Utils.findRequiredViewAsType(source, R.id.sw_notification_reg, "field 'swNotificationReg'", SwitchButton.class);
    target.swNotificationBlog = Utils.findRequiredViewAsType(source, R.id.sw_notification_blog, "field 'swNotificationBlog'", SwitchButton.class);
    target.swNotificationReport = Utils.findRequiredViewAsType(source, R.id.sw_notification_report, "field 'swNotificationReport'", SwitchButton.class);
    target.swNotificationPractice = Utils.findRequiredViewAsType(source, R.id.sw_notification_practice, "field 'swNotificationPractice'", SwitchButton.class);
    target.swNotificationSign = Utils.findRequiredViewAsType(source, R.id.sw_notification_sign, "field 'swNotificationSign'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    viewLlyBack = view;
    // Rapid repeat taps are swallowed, so one double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_notification, "method 'onViewClicked'");
    viewRlyNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNotification = null;
    target.swNotificationChat = null;
    target.swNotificationReg = null;
    target.swNotificationBlog = null;
    target.swNotificationReport = null;
    target.swNotificationPractice = null;
    target.swNotificationSign = null;

    // Listeners are removed before their references are dropped, so the views stop calling into
    // the activity.
    viewLlyBack.setOnClickListener(null);
    viewLlyBack = null;
    viewRlyNotification.setOnClickListener(null);
    viewRlyNotification = null;
  }
}
