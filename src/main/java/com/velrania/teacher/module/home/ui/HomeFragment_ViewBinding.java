package com.velrania.teacher.module.home.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

/**
 * Binds HomeFragment's views and routes the three clickable views to onViewClicked. HomeFragment
 * calls unbind() from onDestroyView.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View bangdiView;
  private View topicView;
  private View scanView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or has another view type, naming the field in
    // the message.
    target.tvBangdi = Utils.findRequiredViewAsType(source, R.id.tv_bangdi, "field 'tvBangdi'", TextView.class);
    target.ivBangdi = Utils.findRequiredViewAsType(source, R.id.iv_bangdi, "field 'ivBangdi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lly_bangdi, "field 'llyBangdi' and method 'onViewClicked'");
    target.llyBangdi = Utils.castView(view, R.id.lly_bangdi, "field 'llyBangdi'", LinearLayout.class);
    // The clickable views are kept so that unbind can detach their listeners.
    bangdiView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not switch tabs and
    // then open a popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flyContent = Utils.findRequiredViewAsType(source, R.id.fly_content, "field 'flyContent'", FrameLayout.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.ivTopic = Utils.findRequiredViewAsType(source, R.id.iv_topic, "field 'ivTopic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lly_topic, "field 'llyTopic' and method 'onViewClicked'");
    target.llyTopic = Utils.castView(view, R.id.lly_topic, "field 'llyTopic'", LinearLayout.class);
    topicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_saoma, "field 'tvSaoma' and method 'onViewClicked'");
    target.tvSaoma = Utils.castView(view, R.id.tv_saoma, "field 'tvSaoma'", TextView.class);
    scanView = view;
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
    HomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBangdi = null;
    target.ivBangdi = null;
    target.llyBangdi = null;
    target.flyContent = null;
    target.tvTopic = null;
    target.ivTopic = null;
    target.llyTopic = null;
    target.toolbar = null;
    target.tvSaoma = null;

    // Clearing the listeners drops the anonymous listeners, which hold the fragment.
    bangdiView.setOnClickListener(null);
    bangdiView = null;
    topicView.setOnClickListener(null);
    topicView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
