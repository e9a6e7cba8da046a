/*
 * Binds SignReportActivity's annotated fields and its click handler to views under a given root.
 * Each field is found by id through a required lookup that also checks its type. The sign button,
 * refresh icon, right label and back row each get a debouncing listener, and each listener
 * forwards to onViewClicked. References to those four views are kept so unbind can detach their
 * listeners. unbind also nulls every bound field and can succeed only once.
 */
package com.velrania.teacher.module.sign.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dorvabex.weight.MyDigitalClock;
import com.velrania.teacher.R;
import com.velrania.teacher.common.view.ImageEditText;
import com.velrania.teacher.module.sign.view.MapContainer;

public class SignReportActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value means the bindings are already released.
   */
  private SignReportActivity target;

  /**
   * The four clickable views are held only so unbind can remove their listeners.
   */
  private View rlySignView;
  private View ivRefreshView;
  private View tvRightView;
  private View lblBackView;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView, or none of the
   * ids will be found.
   */
  @UiThread
  public SignReportActivity_ViewBinding(SignReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignReportActivity_ViewBinding(final SignReportActivity target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent or the view has the wrong type; the
    // description string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.amap, "field 'mapView'", MapView.class);
    target.tvLocationDistance = Utils.findRequiredViewAsType(source, R.id.tv_location_distance, "field 'tvLocationDistance'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ImageEditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.tvSignState = Utils.findRequiredViewAsType(source, R.id.tv_sign_state, "field 'tvSignState'", TextView.class);
    target.mdcCurrentTime = Utils.findRequiredViewAsType(source, R.id.mdc_current_time, "field 'mdcCurrentTime'", MyDigitalClock.class);
    View view;
    // Found as a plain View and then cast, because the same view both fills a field and receives a
    // click listener.
    view = Utils.findRequiredView(source, R.id.rly_sign, "field 'rlySign' and method 'onViewClicked'");
    target.rlySign = Utils.castView(view, R.id.rly_sign, "field 'rlySign'", RelativeLayout.class);
    rlySignView = view;
    // The debouncing listener ignores a tap that comes right after another, which helps keep the
    // sign action from running twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSignLoading = Utils.findRequiredViewAsType(source, R.id.iv_sign_loading, "field 'ivSignLoading'", ImageView.class);
    target.vSignLoading = Utils.findRequiredView(source, R.id.v_sign_loading, "field 'vSignLoading'");
    target.llyLocation = Utils.findRequiredViewAsType(source, R.id.lly_location, "field 'llyLocation'", LinearLayout.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", MapContainer.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.rlyMap = Utils.findRequiredViewAsType(source, R.id.rly_map, "field 'rlyMap'", RelativeLayout.class);
    // The back row gets only a listener; no field holds it.
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    lblBackView = view;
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
    SignReportActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mapView = null;
    target.tvLocationDistance = null;
    target.tvDate = null;
    target.tvLocation = null;
    target.etContent = null;
    target.tvNum = null;
    target.tvTotal = null;
    target.rvPic = null;
    target.tvSignState = null;
    target.mdcCurrentTime = null;
    target.rlySign = null;
    target.ivLocation = null;
    target.ivRefresh = null;
    target.tvRight = null;
    target.ivSignLoading = null;
    target.vSignLoading = null;
    target.llyLocation = null;
    target.mapContainer = null;
    target.sv = null;
    target.rlyMap = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    rlySignView.setOnClickListener(null);
    rlySignView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    lblBackView.setOnClickListener(null);
    lblBackView = null;
  }
}
