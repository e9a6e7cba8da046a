/*
 * Connects SetActivity's annotated view fields and its single onClick handler to the views of its
 * layout, and reverses that in unbind. Each clickable view is looked up once and cast to the
 * field's type where a field exists. It then gets a debouncing listener that forwards to
 * target.onClick and is remembered in a private field. unbind nulls the target's view fields and
 * then clears each remembered listener, so the activity and its views stop referring to each
 * other.
 */
package com.velrania.teacher.module.set.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * These eight fields hold the clickable views only so that unbind can remove their listeners.
   * The activity never sees them.
   */
  private View viewBack;

  private View viewAbout;

  private View viewChange;

  private View viewModifyPwd;

  private View viewNotification;

  private View viewLogout;

  private View viewBindPhone;

  private View viewBindEmail;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and the
    // method, so that error says which binding failed.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onClick'");
    // castView checks the found view against LinearLayout and fails with the same kind of
    // descriptive error on a mismatch.
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    viewBack = view;
    // Each listener suppresses rapid repeat taps and passes the tapped view on, so onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that take no clicks, such as the title, are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rly_about, "field 'rlyAbout' and method 'onClick'");
    target.rlyAbout = Utils.castView(view, R.id.rly_about, "field 'rlyAbout'", RelativeLayout.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_change, "field 'rlyChange' and method 'onClick'");
    target.rlyChange = Utils.castView(view, R.id.rly_change, "field 'rlyChange'", RelativeLayout.class);
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvChangeName = Utils.findRequiredViewAsType(source, R.id.tv_change_name, "field 'tvChangeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rly_modify_pwd, "field 'rlyModifyPwd' and method 'onClick'");
    target.rlyModifyPwd = Utils.castView(view, R.id.rly_modify_pwd, "field 'rlyModifyPwd'", RelativeLayout.class);
    viewModifyPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_notification, "field 'rlyNotification' and method 'onClick'");
    target.rlyNotification = Utils.castView(view, R.id.rly_notification, "field 'rlyNotification'", RelativeLayout.class);
    viewNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    target.tvBindEmail = Utils.findRequiredViewAsType(source, R.id.tv_bind_email, "field 'tvBindEmail'", TextView.class);
    target.llyLoginContent = Utils.findRequiredViewAsType(source, R.id.lly_login_content, "field 'llyLoginContent'", LinearLayout.class);
    // The bind-phone and bind-email rows are looked up only for their click listeners. SetActivity
    // has no field for them.
    view = Utils.findRequiredView(source, R.id.lly_bind_phone, "method 'onClick'");
    viewBindPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_bind_email, "method 'onClick'");
    viewBindEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields first releases the activity's references to the views.
    target.llyBack = null;
    target.tvTitle = null;
    target.rlyAbout = null;
    target.rlyChange = null;
    target.tvChangeName = null;
    target.rlyModifyPwd = null;
    target.rlyNotification = null;
    target.tvLogout = null;
    target.tvBindPhone = null;
    target.tvBindEmail = null;
    target.llyLoginContent = null;

    // Removing each listener drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
    viewModifyPwd.setOnClickListener(null);
    viewModifyPwd = null;
    viewNotification.setOnClickListener(null);
    viewNotification = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewBindPhone.setOnClickListener(null);
    viewBindPhone = null;
    viewBindEmail.setOnClickListener(null);
    viewBindEmail = null;
  }
}
