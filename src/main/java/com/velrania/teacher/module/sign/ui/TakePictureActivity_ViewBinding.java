/*
 * Connects TakePictureActivity's annotated fields and click handler to its layout, and later
 * disconnects them. The constructor looks up nine views by id and casts them to the field types.
 * It then gives five clickable views debounced listeners that forward to onViewClicked. unbind
 * clears the fields and those listeners and may run only once.
 */
package com.velrania.teacher.module.sign.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.cameraview.CameraView;
import com.dorvabex.weight.MyDigitalClock;
import com.velrania.teacher.R;

/**
 * Instances are used through the Unbinder interface returned by ButterKnife.bind.
 */
public class TakePictureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings have been cleared.
   */
  private TakePictureActivity target;

  /**
   * Each click view is kept so unbind can remove its listener later.
   */
  private View viewCameraChange;

  private View viewCancel;

  private View viewPictureFinish;

  private View viewPictureReTake;

  private View viewTakePicture;

  @UiThread
  public TakePictureActivity_ViewBinding(TakePictureActivity target) {
    // Binding from the activity alone looks up views in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakePictureActivity_ViewBinding(final TakePictureActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup that raises an exception naming the field if the id is missing or the view
    // has a different type.
    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", CameraView.class);
    target.mdcCurrentTime = Utils.findRequiredViewAsType(source, R.id.mdc_current_time, "field 'mdcCurrentTime'", MyDigitalClock.class);
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tvCurrentDate'", TextView.class);
    target.tvCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tv_current_location, "field 'tvCurrentLocation'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.rlyPictureContent = Utils.findRequiredViewAsType(source, R.id.rly_picture_content, "field 'rlyPictureContent'", RelativeLayout.class);
    target.rlyTake = Utils.findRequiredViewAsType(source, R.id.rly_take, "field 'rlyTake'", RelativeLayout.class);
    target.rlyTakeFinish = Utils.findRequiredViewAsType(source, R.id.rly_take_finish, "field 'rlyTakeFinish'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_picture, "method 'onViewClicked'");
    viewTakePicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera_change, "method 'onViewClicked'");
    viewCameraChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_picture_re_take, "method 'onViewClicked'");
    viewPictureReTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_picture_finish, "method 'onViewClicked'");
    viewPictureFinish = view;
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
    TakePictureActivity target = this.target;
    // Calling unbind a second time fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer refers to the layout.
    target.camera = null;
    target.mdcCurrentTime = null;
    target.tvCurrentDate = null;
    target.tvCurrentLocation = null;
    target.tvUserInfo = null;
    target.ivPicture = null;
    target.rlyPictureContent = null;
    target.rlyTake = null;
    target.rlyTakeFinish = null;

    // Detaches each listener so the views stop calling back into the activity.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewTakePicture.setOnClickListener(null);
    viewTakePicture = null;
    viewCameraChange.setOnClickListener(null);
    viewCameraChange = null;
    viewPictureReTake.setOnClickListener(null);
    viewPictureReTake = null;
    viewPictureFinish.setOnClickListener(null);
    viewPictureFinish = null;
  }
}
