/*
 * Connects a Sign2Fragment to the views of a layout and later lets them go. The constructor looks
 * up each view by resource id and writes it into the fragment's fields. It also gives thirteen
 * views a click listener, and every one of those listeners forwards to the fragment's single
 * onViewClicked method. The clickable views are also kept in this object's own fields, so unbind
 * can detach their listeners after it has cleared the fragment's fields. unbind works once per
 * instance, and a second call throws.
 */
package com.velrania.teacher.module.sign.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.DorvabexEmptyView;
import com.dorvabex.weight.MyDigitalClock;
import com.velrania.teacher.R;

public class Sign2Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it stays non-null from construction until unbind, and
   * unbind relies on that to spot a repeat call.
   */
  private Sign2Fragment target;

  /**
   * This field and the twelve like it below hold each view that got a click listener, so unbind
   * can remove that listener without looking the view up again.
   */
  private View viewIvSignUpRefresh;

  private View viewTvSignUpUpdate;

  private View viewIvSignDownRefresh;

  private View viewTvSignDownUpdate;

  private View viewRlySign;

  private View viewTvRight;

  private View viewIvSingleLocationRefresh;

  private View viewTvSignReport;

  private View viewTvSingleSignUpdate;

  private View viewLlySignList;

  private View viewTvCommonQa;

  private View viewLlyBack;

  private View viewReLocation;

  /**
   * Runs on the UI thread, as the annotation marks, because it touches views. If any id is missing
   * from source, the ButterKnife lookups throw IllegalStateException, using the quoted description
   * in the message, so the fragment is never left half bound.
   */
  @UiThread
  public Sign2Fragment_ViewBinding(final Sign2Fragment target, View source) {
    this.target = target;

    // Reused scratch holder for the clickable views: each one is found as a plain View first, then
    // cast, stored and given its listener.
    View view;
    // findRequiredViewAsType both finds the view and checks its class, so a layout that puts a
    // different widget type under this id fails here rather than at first use.
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
    target.tvPlanStyle = Utils.findRequiredViewAsType(source, R.id.tv_plan_style, "field 'tvPlanStyle'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectDate = Utils.findRequiredViewAsType(source, R.id.tv_project_date, "field 'tvProjectDate'", TextView.class);
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tvCurrentDate'", TextView.class);
    target.tvSignScope = Utils.findRequiredViewAsType(source, R.id.tv_sign_scope, "field 'tvSignScope'", TextView.class);
    target.tvSignState = Utils.findRequiredViewAsType(source, R.id.tv_sign_state, "field 'tvSignState'", TextView.class);
    // Custom clock widget, checked against MyDigitalClock in the same way as the TextViews.
    target.mdcCurrentTime = Utils.findRequiredViewAsType(source, R.id.mdc_current_time, "field 'mdcCurrentTime'", MyDigitalClock.class);
    target.tvSignStateDes = Utils.findRequiredViewAsType(source, R.id.tv_sign_state_des, "field 'tvSignStateDes'", TextView.class);
    target.llySignLayout = Utils.findRequiredViewAsType(source, R.id.lly_sign_layout, "field 'llySignLayout'", LinearLayout.class);
    target.llySignError = Utils.findRequiredViewAsType(source, R.id.lly_sign_error, "field 'llySignError'", LinearLayout.class);
    target.ivSignUpLogo = Utils.findRequiredViewAsType(source, R.id.iv_sign_up_logo, "field 'ivSignUpLogo'", ImageView.class);
    // Bound with no cast, so the field takes whatever view type the layout puts under this id.
    target.vSignUpLine = Utils.findRequiredView(source, R.id.v_sign_up_line, "field 'vSignUpLine'");
    target.tvSignUpTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_time, "field 'tvSignUpTime'", TextView.class);
    target.tvSignUpState = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_state, "field 'tvSignUpState'", TextView.class);
    target.tvSignUpLocation = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_location, "field 'tvSignUpLocation'", TextView.class);
    // Two-step binding for clickable views: findRequiredView gets the raw View, castView checks
    // its type for the field, and the raw reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_sign_up_refresh, "field 'ivSignUpRefresh' and method 'onViewClicked'");
    target.ivSignUpRefresh = Utils.castView(view, R.id.iv_sign_up_refresh, "field 'ivSignUpRefresh'", ImageView.class);
    viewIvSignUpRefresh = view;
    // DebouncingOnClickListener is shared by all the listeners here. A burst of taps on these views
    // reaches onViewClicked once, not several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter, so each listener holds a reference to the
        // fragment until unbind removes it from the view.
        target.onViewClicked(v);
      }
    });
    // Same find, cast, store and listen pattern as the refresh icon above; the fragment has to
    // tell the clicks apart by v's id.
    view = Utils.findRequiredView(source, R.id.tv_sign_up_update, "field 'tvSignUpUpdate' and method 'onViewClicked'");
    target.tvSignUpUpdate = Utils.castView(view, R.id.tv_sign_up_update, "field 'tvSignUpUpdate'", TextView.class);
    viewTvSignUpUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llySignUp = Utils.findRequiredViewAsType(source, R.id.lly_sign_up, "field 'llySignUp'", LinearLayout.class);
    target.ivSignDownLogo = Utils.findRequiredViewAsType(source, R.id.iv_sign_down_logo, "field 'ivSignDownLogo'", ImageView.class);
    target.tvSignDownTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_down_time, "field 'tvSignDownTime'", TextView.class);
    target.tvSignDownState = Utils.findRequiredViewAsType(source, R.id.tv_sign_down_state, "field 'tvSignDownState'", TextView.class);
    target.tvSignDownLocation = Utils.findRequiredViewAsType(source, R.id.tv_sign_down_location, "field 'tvSignDownLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sign_down_refresh, "field 'ivSignDownRefresh' and method 'onViewClicked'");
    target.ivSignDownRefresh = Utils.castView(view, R.id.iv_sign_down_refresh, "field 'ivSignDownRefresh'", ImageView.class);
    viewIvSignDownRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_down_update, "field 'tvSignDownUpdate' and method 'onViewClicked'");
    target.tvSignDownUpdate = Utils.castView(view, R.id.tv_sign_down_update, "field 'tvSignDownUpdate'", TextView.class);
    viewTvSignDownUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llySignDown = Utils.findRequiredViewAsType(source, R.id.lly_sign_down, "field 'llySignDown'", LinearLayout.class);
    // A RelativeLayout container is clickable here, so a tap anywhere inside it that no child
    // handles reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.rly_sign, "field 'rlySign' and method 'onViewClicked'");
    target.rlySign = Utils.castView(view, R.id.rly_sign, "field 'rlySign'", RelativeLayout.class);
    viewRlySign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSignUpLocation = Utils.findRequiredViewAsType(source, R.id.iv_sign_up_location, "field 'ivSignUpLocation'", ImageView.class);
    target.ivSignDownLocation = Utils.findRequiredViewAsType(source, R.id.iv_sign_down_location, "field 'ivSignDownLocation'", ImageView.class);
    target.tvPlanEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_plan_empty_title, "field 'tvPlanEmptyTitle'", TextView.class);
    target.tvPlanEmptyDes = Utils.findRequiredViewAsType(source, R.id.tv_plan_empty_des, "field 'tvPlanEmptyDes'", TextView.class);
    target.rvPlanEmpty = Utils.findRequiredViewAsType(source, R.id.rv_plan_empty, "field 'rvPlanEmpty'", RecyclerView.class);
    target.rlyPlanEmpty = Utils.findRequiredViewAsType(source, R.id.rly_plan_empty, "field 'rlyPlanEmpty'", RelativeLayout.class);
    // The network error state uses the DorvabexEmptyView widget, so the layout must declare that
    // class under ev_net_error.
    target.evNetError = Utils.findRequiredViewAsType(source, R.id.ev_net_error, "field 'evNetError'", DorvabexEmptyView.class);
    target.llySignDetail = Utils.findRequiredViewAsType(source, R.id.lly_sign_detail, "field 'llySignDetail'", LinearLayout.class);
    // The field name and the id differ: ivBack is looked up under R.id.back, so renaming that id
    // in the layout breaks this line.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Title bar right-hand text; it is both stored in a field and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPlanGo = Utils.findRequiredViewAsType(source, R.id.iv_plan_go, "field 'ivPlanGo'", ImageView.class);
    target.llyDoubleSign = Utils.findRequiredViewAsType(source, R.id.lly_double_sign, "field 'llyDoubleSign'", LinearLayout.class);
    target.flySingleSign = Utils.findRequiredViewAsType(source, R.id.fly_single_sign, "field 'flySingleSign'", FrameLayout.class);
    target.llySingleResult = Utils.findRequiredViewAsType(source, R.id.lly_single_result, "field 'llySingleResult'", LinearLayout.class);
    // The id tv_lly_single_result_state does not follow the field name, so search the layout by
    // the id when changing it.
    target.tvSingleResultState = Utils.findRequiredViewAsType(source, R.id.tv_lly_single_result_state, "field 'tvSingleResultState'", TextView.class);
    target.tvSingleResultTime = Utils.findRequiredViewAsType(source, R.id.tv_single_result_time, "field 'tvSingleResultTime'", TextView.class);
    target.tvSingleResultLocation = Utils.findRequiredViewAsType(source, R.id.tv_single_result_location, "field 'tvSingleResultLocation'", TextView.class);
    target.llySingleLocation = Utils.findRequiredViewAsType(source, R.id.lly_single_location, "field 'llySingleLocation'", LinearLayout.class);
    target.tvSingleLocation = Utils.findRequiredViewAsType(source, R.id.tv_single_location, "field 'tvSingleLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_single_location_refresh, "field 'ivSingleLocationRefresh' and method 'onViewClicked'");
    target.ivSingleLocationRefresh = Utils.castView(view, R.id.iv_single_location_refresh, "field 'ivSingleLocationRefresh'", ImageView.class);
    viewIvSingleLocationRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSingleLocation = Utils.findRequiredViewAsType(source, R.id.iv_single_location, "field 'ivSingleLocation'", ImageView.class);
    target.tvSignStateLab = Utils.findRequiredViewAsType(source, R.id.tv_sign_state_lab, "field 'tvSignStateLab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_report, "field 'tvSignReport' and method 'onViewClicked'");
    target.tvSignReport = Utils.castView(view, R.id.tv_sign_report, "field 'tvSignReport'", TextView.class);
    viewTvSignReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSignLoading = Utils.findRequiredViewAsType(source, R.id.iv_sign_loading, "field 'ivSignLoading'", ImageView.class);
    // Like vSignUpLine, bound as a plain View with no type check.
    target.vSignLoading = Utils.findRequiredView(source, R.id.v_sign_loading, "field 'vSignLoading'");
    view = Utils.findRequiredView(source, R.id.tv_single_sign_update, "field 'tvSingleSignUpdate' and method 'onViewClicked'");
    target.tvSingleSignUpdate = Utils.castView(view, R.id.tv_single_sign_update, "field 'tvSingleSignUpdate'", TextView.class);
    viewTvSingleSignUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLocationErrorReason = Utils.findRequiredViewAsType(source, R.id.tv_location_error_reason, "field 'tvLocationErrorReason'", TextView.class);
    target.llySignUpLocation = Utils.findRequiredViewAsType(source, R.id.lly_sign_up_location, "field 'llySignUpLocation'", LinearLayout.class);
    target.llySignDownLocation = Utils.findRequiredViewAsType(source, R.id.lly_sign_down_location, "field 'llySignDownLocation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lly_sign_list, "field 'llySignList' and method 'onViewClicked'");
    target.llySignList = Utils.castView(view, R.id.lly_sign_list, "field 'llySignList'", LinearLayout.class);
    viewLlySignList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOtherDes = Utils.findRequiredViewAsType(source, R.id.tv_other_des, "field 'tvOtherDes'", TextView.class);
    // This view and the two after it get a listener only: the fragment has no field for them, and
    // only this object keeps a reference.
    view = Utils.findRequiredView(source, R.id.tv_common_qa, "method 'onViewClicked'");
    viewTvCommonQa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back container is clickable, while ivBack above is bound only as a field; back clicks
    // reach onViewClicked through this id.
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    viewLlyBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding; if any earlier lookup threw, no listener from here on was attached.
    view = Utils.findRequiredView(source, R.id.re_location, "method 'onViewClicked'");
    viewReLocation = view;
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
    Sign2Fragment target = this.target;
    // The target field doubles as the "still bound" flag, so a second unbind fails loudly instead
    // of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the check above also catches a call made after a partial
    // earlier run.
    this.target = null;

    // Nulls every bound field on the fragment, so from now on fragment code that touches these
    // views gets a NullPointerException.
    target.tvPlanName = null;
    target.tvPlanStyle = null;
    target.tvProjectName = null;
    target.tvProjectDate = null;
    target.tvCurrentDate = null;
    target.tvSignScope = null;
    target.tvSignState = null;
    target.mdcCurrentTime = null;
    target.tvSignStateDes = null;
    target.llySignLayout = null;
    target.llySignError = null;
    target.ivSignUpLogo = null;
    target.vSignUpLine = null;
    target.tvSignUpTime = null;
    target.tvSignUpState = null;
    target.tvSignUpLocation = null;
    target.ivSignUpRefresh = null;
    target.tvSignUpUpdate = null;
    target.llySignUp = null;
    target.ivSignDownLogo = null;
    target.tvSignDownTime = null;
    target.tvSignDownState = null;
    target.tvSignDownLocation = null;
    target.ivSignDownRefresh = null;
    target.tvSignDownUpdate = null;
    target.llySignDown = null;
    target.rlySign = null;
    target.ivSignUpLocation = null;
    target.ivSignDownLocation = null;
    target.tvPlanEmptyTitle = null;
    target.tvPlanEmptyDes = null;
    target.rvPlanEmpty = null;
    target.rlyPlanEmpty = null;
    target.evNetError = null;
    target.llySignDetail = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivPlanGo = null;
    target.llyDoubleSign = null;
    target.flySingleSign = null;
    target.llySingleResult = null;
    target.tvSingleResultState = null;
    target.tvSingleResultTime = null;
    target.tvSingleResultLocation = null;
    target.llySingleLocation = null;
    target.tvSingleLocation = null;
    target.ivSingleLocationRefresh = null;
    target.ivSingleLocation = null;
    target.tvSignStateLab = null;
    target.tvSignReport = null;
    target.ivSignLoading = null;
    target.vSignLoading = null;
    target.tvSingleSignUpdate = null;
    target.tvLocationErrorReason = null;
    target.llySignUpLocation = null;
    target.llySignDownLocation = null;
    target.llySignList = null;
    target.tvOtherDes = null;

    // Removing each listener drops the view's reference to the anonymous listener, and with it the
    // fragment it captured; the field is then nulled too.
    viewIvSignUpRefresh.setOnClickListener(null);
    viewIvSignUpRefresh = null;
    viewTvSignUpUpdate.setOnClickListener(null);
    viewTvSignUpUpdate = null;
    viewIvSignDownRefresh.setOnClickListener(null);
    viewIvSignDownRefresh = null;
    viewTvSignDownUpdate.setOnClickListener(null);
    viewTvSignDownUpdate = null;
    viewRlySign.setOnClickListener(null);
    viewRlySign = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvSingleLocationRefresh.setOnClickListener(null);
    viewIvSingleLocationRefresh = null;
    viewTvSignReport.setOnClickListener(null);
    viewTvSignReport = null;
    viewTvSingleSignUpdate.setOnClickListener(null);
    viewTvSingleSignUpdate = null;
    viewLlySignList.setOnClickListener(null);
    viewLlySignList = null;
    // These three views had no fragment field, so this is the only place their listeners are
    // removed.
    viewTvCommonQa.setOnClickListener(null);
    viewTvCommonQa = null;
    viewLlyBack.setOnClickListener(null);
    viewLlyBack = null;
    viewReLocation.setOnClickListener(null);
    viewReLocation = null;
  }
}
