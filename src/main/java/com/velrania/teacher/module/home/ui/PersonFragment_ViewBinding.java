/*
 * Connects a PersonFragment to its inflated layout. The constructor looks up each view by id,
 * casts it to the field's declared type and stores it directly on the fragment. It also wires ten
 * clickable views to the fragment's onViewClicked. Those ten views are kept in this object's own
 * fields so unbind can detach their listeners; unbind also clears the fragment's view fields and
 * may run only once. PersonFragment.onCreateView gets this object from ButterKnife.bind, and
 * onDestroyView calls unbind.
 */
package com.velrania.teacher.module.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.CompatToolbar;
import com.dorvabex.weight.HeaderLayout;
import com.dorvabex.weight.flycotablayout.widget.MsgView;
import com.velrania.teacher.R;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so a null value marks bindings that were
   * already cleared.
   */
  private PersonFragment target;

  /**
   * These references exist only so unbind can remove each click listener. lly_head_login has no
   * fragment field, so headLoginView is the only reference to that view.
   */
  private View headerLayoutView;
  private View fansView;
  private View followView;
  private View personInfoView;
  private View questionAskView;
  private View questionAnswerView;
  private View helpCenterView;
  private View setView;
  private View backView;
  private View headLoginView;

  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    // The header view is both a field and a click source. A tap reaches onViewClicked, which calls
    // presenter.showPhotoPreview.
    view = Utils.findRequiredView(source, R.id.hl, "field 'hl' and method 'onViewClicked'");
    target.hl = Utils.castView(view, R.id.hl, "field 'hl'", HeaderLayout.class);
    headerLayoutView = view;
    // DebouncingOnClickListener drops a second tap that comes before it re-enables, so a quick
    // double tap triggers one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivTeacherRole = Utils.findRequiredViewAsType(source, R.id.iv_teacher_role, "field 'ivTeacherRole'", ImageView.class);
    target.tvTeacherRole = Utils.findRequiredViewAsType(source, R.id.tv_teacher_role, "field 'tvTeacherRole'", TextView.class);
    // Tapping the fans count routes to presenter.openCareMe through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onViewClicked'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Tapping the follow count routes to presenter.openCareThem.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The whole person-info row is clickable and leads to presenter.openPersonEdit.
    view = Utils.findRequiredView(source, R.id.rly_person_info, "field 'rlyPersonInfo' and method 'onViewClicked'");
    target.rlyPersonInfo = Utils.castView(view, R.id.rly_person_info, "field 'rlyPersonInfo'", RelativeLayout.class);
    personInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.rlyHeadLogin = Utils.findRequiredViewAsType(source, R.id.rly_head_login, "field 'rlyHeadLogin'", RelativeLayout.class);
    target.llyContent = Utils.findRequiredViewAsType(source, R.id.lly_content, "field 'llyContent'", LinearLayout.class);
    target.llyItemContent = Utils.findRequiredViewAsType(source, R.id.lly_item_content, "field 'llyItemContent'", LinearLayout.class);
    target.ivQuestionAsk = Utils.findRequiredViewAsType(source, R.id.iv_question_ask, "field 'ivQuestionAsk'", ImageView.class);
    target.tvQuestionAsk = Utils.findRequiredViewAsType(source, R.id.tv_question_ask, "field 'tvQuestionAsk'", TextView.class);
    // The question-ask row is registered for clicks, while its icon and text above are bound only
    // as fields.
    view = Utils.findRequiredView(source, R.id.rly_question_ask, "field 'rlyQuestionAsk' and method 'onViewClicked'");
    target.rlyQuestionAsk = Utils.castView(view, R.id.rly_question_ask, "field 'rlyQuestionAsk'", RelativeLayout.class);
    questionAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.ivQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.iv_question_answer, "field 'ivQuestionAnswer'", ImageView.class);
    target.tvPracticeEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_practice_evaluate, "field 'tvPracticeEvaluate'", TextView.class);
    // The question-answer row leads to presenter.openAnswerList; tvPracticeEvaluate, bound just
    // before, has no listener.
    view = Utils.findRequiredView(source, R.id.rly_question_answer, "field 'rlyQuestionAnswer' and method 'onViewClicked'");
    target.rlyQuestionAnswer = Utils.castView(view, R.id.rly_question_answer, "field 'rlyQuestionAnswer'", RelativeLayout.class);
    questionAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llyQuestion = Utils.findRequiredViewAsType(source, R.id.lly_question, "field 'llyQuestion'", LinearLayout.class);
    target.ivHelpCenter = Utils.findRequiredViewAsType(source, R.id.iv_help_center, "field 'ivHelpCenter'", ImageView.class);
    target.tvHelpCenter = Utils.findRequiredViewAsType(source, R.id.tv_help_center, "field 'tvHelpCenter'", TextView.class);
    // The badge is typed as MsgView because showUnreadBadge passes it to UnreadMsgUtils.show.
    target.rtvMsgTipHelpCenter = Utils.findRequiredViewAsType(source, R.id.rtv_msg_tip_help_center, "field 'rtvMsgTipHelpCenter'", MsgView.class);
    target.ivHelpCenterGo = Utils.findRequiredViewAsType(source, R.id.iv_help_center_go, "field 'ivHelpCenterGo'", ImageView.class);
    // The help-center row leads to presenter.openHelpCenter.
    view = Utils.findRequiredView(source, R.id.rly_help_center, "field 'rlyHelpCenter' and method 'onViewClicked'");
    target.rlyHelpCenter = Utils.castView(view, R.id.rly_help_center, "field 'rlyHelpCenter'", RelativeLayout.class);
    helpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.ivSettingGo = Utils.findRequiredViewAsType(source, R.id.iv_setting_go, "field 'ivSettingGo'", ImageView.class);
    // The settings row leads to presenter.openSettings.
    view = Utils.findRequiredView(source, R.id.rly_set, "field 'rlySet' and method 'onViewClicked'");
    target.rlySet = Utils.castView(view, R.id.rly_set, "field 'rlySet'", RelativeLayout.class);
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llySet = Utils.findRequiredViewAsType(source, R.id.lly_set, "field 'llySet'", LinearLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    // The back row's click finishes the host activity. Its visibility is set separately by
    // initView from the TYPE argument.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llyTeacherRole = Utils.findRequiredViewAsType(source, R.id.lly_teacher_role, "field 'llyTeacherRole'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    // Bound for clicks only, with no field assignment, which is why its description names just the
    // method. A tap reaches presenter.openLogin.
    view = Utils.findRequiredView(source, R.id.lly_head_login, "method 'onViewClicked'");
    headLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything else. A second
    // unbind then fails at the null check instead of clearing a fragment twice.
    PersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field assigned in the constructor is reset here. A field added to the constructor
    // needs a matching line in this block.
    target.hl = null;
    target.tvName = null;
    target.ivTeacherRole = null;
    target.tvTeacherRole = null;
    target.tvFans = null;
    target.tvFollow = null;
    target.rlyPersonInfo = null;
    target.rlyHeadLogin = null;
    target.llyContent = null;
    target.llyItemContent = null;
    target.ivQuestionAsk = null;
    target.tvQuestionAsk = null;
    target.rlyQuestionAsk = null;
    target.ivQuestionAnswer = null;
    target.tvPracticeEvaluate = null;
    target.rlyQuestionAnswer = null;
    target.llyQuestion = null;
    target.ivHelpCenter = null;
    target.tvHelpCenter = null;
    target.rtvMsgTipHelpCenter = null;
    target.ivHelpCenterGo = null;
    target.rlyHelpCenter = null;
    target.ivSetting = null;
    target.tvSetting = null;
    target.ivSettingGo = null;
    target.rlySet = null;
    target.llySet = null;
    target.nsv = null;
    target.llyBack = null;
    target.llyTeacherRole = null;
    target.tvTitle = null;
    target.toolbar = null;

    // Each listener is removed before its reference is dropped, so the detached views no longer
    // hold callbacks into the fragment.
    headerLayoutView.setOnClickListener(null);
    headerLayoutView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    followView.setOnClickListener(null);
    followView = null;
    personInfoView.setOnClickListener(null);
    personInfoView = null;
    questionAskView.setOnClickListener(null);
    questionAskView = null;
    questionAnswerView.setOnClickListener(null);
    questionAnswerView = null;
    helpCenterView.setOnClickListener(null);
    helpCenterView = null;
    setView.setOnClickListener(null);
    setView = null;
    backView.setOnClickListener(null);
    backView = null;
    // This is the last of the ten listeners. The list must stay in step with the ten ids in
    // PersonFragment's @OnClick annotation.
    headLoginView.setOnClickListener(null);
    headLoginView = null;
  }
}
