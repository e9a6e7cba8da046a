/*
 * Shows a screen of six per-category push notification switches, plus a label saying whether the
 * system currently lets the app post notifications. onCreate binds the views, builds the presenter
 * with this activity as its view, wires the switch listeners and only then calls onReviewDone on
 * the presenter. Settings arrive through setNotificationSetting, which fills the switches and
 * unlocks them. After that, each user toggle sends all six flags to showReviewResult along with
 * its own category code. The outcome returns as setPostResponseSuccess, which stores the one
 * changed flag, or as setPostResponseError, which flips that switch back while skipNextCallback
 * stops the flip from sending another request.
 */
package com.velrania.teacher.module.set.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.NotificationUtils;
import com.velrania.teacher.common.view.SwitchButton;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.utils.MessageHelper;
import com.velrania.teacher.module.msg.entity.NotificationSettingVO;
import com.velrania.teacher.module.set.contract.NotificationView;
import com.velrania.teacher.module.set.contract.ReviewCallback;
import com.velrania.teacher.module.set.presenter.NotificationSettingPresenterImpl;

public class SetNotificationActivity extends XybActivity implements NotificationView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_notification)
    TextView tvNotification;
    @BindView(R.id.sw_notification_chat)
    SwitchButton swNotificationChat;
    @BindView(R.id.sw_notification_reg)
    SwitchButton swNotificationReg;
    @BindView(R.id.sw_notification_blog)
    SwitchButton swNotificationBlog;
    @BindView(R.id.sw_notification_report)
    SwitchButton swNotificationReport;
    @BindView(R.id.sw_notification_practice)
    SwitchButton swNotificationPractice;
    @BindView(R.id.sw_notification_sign)
    SwitchButton swNotificationSign;

    /**
     * Receives every user toggle through showReviewResult; it is built once in onCreate before any
     * listener can fire.
     */
    private ReviewCallback presenter;
    /**
     * Last setting accepted by setNotificationSetting; it supplies the five unchanged flags that
     * each toggle sends. setPostResponseSuccess updates it one field at a time, so it only holds
     * changes the server accepted.
     */
    private NotificationSettingVO notificationSetting;
    /**
     * Becomes true only in setNotificationSetting and never goes back to false.
     */
    private boolean settingLoaded = false;
    /**
     * One flag shared by all six switches: whichever listener fires next clears it and returns, so
     * it must be set right before the rollback setChecked call.
     */
    private boolean skipNextCallback; // 如果API修改设置失败,需要回滚UI时,使用该字段避免重复网络请求

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_notification);
        ButterKnife.bind(this);
        // Created before initView because the listeners call presenter; onReviewDone runs last,
        // after every listener exists.
        presenter = new NotificationSettingPresenterImpl(this, this);
        initView();
        presenter.onReviewDone();
    }

    private void initView() {
        tvTitle.setText(R.string.msg_set);
        // The label is set only here, at creation, so this class does not refresh it after the
        // user comes back from the system settings opened through rly_notification.
        if (NotificationUtils.isNotificationEnabled(this)) {
            tvNotification.setText(R.string.been_open);
        } else {
            tvNotification.setText(R.string.no_open);
        }

        // 各开关类型: 0 聊天, 1 报名审核, 2 周日志, 3 报告, 4 实习成绩, 5 签到异常
        swNotificationChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checkedId) {
                if (checkedId) {
                    swNotificationChat.setBackColorRes(R.color.sb_checked);
                } else {
                    swNotificationChat.setBackColorRes(R.color.sb_normal);
                }
                if (!settingLoaded) {
                    // 第一次从API获取到设置之前不允许响应用户的点击
                    return;
                }
                if (notificationSetting == null) {
                    return;
                }
                if (skipNextCallback) {
                    // 上次点击,向API发送请求之后出错,刚好将这一次改回的UI状态也触发了该监听,跳过这一次
                    // UI的回滚就完成了
                    skipNextCallback = false;
                    return;
                }
                // Argument order is code, sign-up, blogs, report, achievement, clock-abnormal,
                // hxPush, and the chat switch owns the last slot. For example, turning chat off
                // while sign-up and report are on and the rest are off sends (0, 1, 0, 1, 0, 0,
                // 0).
                presenter.showReviewResult(0, notificationSetting.isSignUpAudit() ? 1 : 0, notificationSetting.isBlogsReview() ? 1 : 0, notificationSetting.isReportReview() ? 1 : 0, notificationSetting.isAchievement() ? 1 : 0, notificationSetting.isTraineeClockAbnormal() ? 1 : 0, checkedId ? 1 : 0);
            }
        });
        swNotificationPractice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checkedId) {
                if (checkedId) {
                    swNotificationPractice.setBackColorRes(R.color.sb_checked);
                } else {
                    swNotificationPractice.setBackColorRes(R.color.sb_normal);
                }
                if (!settingLoaded) {
                    // 第一次从API获取到设置之前不允许响应用户的点击
                    return;
                }
                if (notificationSetting == null) {
                    return;
                }
                if (skipNextCallback) {
                    // 上次点击,向API发送请求之后出错,刚好将这一次改回的UI状态也触发了该监听,跳过这一次
                    // UI的回滚就完成了
                    skipNextCallback = false;
                    return;
                }
                // Practice is code 4 and owns the fifth slot, which is the achievement flag it was
                // loaded from.
                presenter.showReviewResult(4, notificationSetting.isSignUpAudit() ? 1 : 0, notificationSetting.isBlogsReview() ? 1 : 0, notificationSetting.isReportReview() ? 1 : 0, checkedId ? 1 : 0, notificationSetting.isTraineeClockAbnormal() ? 1 : 0, notificationSetting.isHxPush() ? 1 : 0);
            }
        });
        swNotificationReg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checkedId) {
                if (checkedId) {
                    swNotificationReg.setBackColorRes(R.color.sb_checked);
                } else {
                    swNotificationReg.setBackColorRes(R.color.sb_normal);
                }
                if (!settingLoaded) {
                    // 第一次从API获取到设置之前不允许响应用户的点击
                    return;
                }
                if (notificationSetting == null) {
                    return;
                }
                if (skipNextCallback) {
                    // 上次点击,向API发送请求之后出错,刚好将这一次改回的UI状态也触发了该监听,跳过这一次
                    // UI的回滚就完成了
                    skipNextCallback = false;
                    return;
                }
                // Code 1 puts the new state in the sign-up slot, right after the code.
                presenter.showReviewResult(1, checkedId ? 1 : 0, notificationSetting.isBlogsReview() ? 1 : 0, notificationSetting.isReportReview() ? 1 : 0, notificationSetting.isAchievement() ? 1 : 0, notificationSetting.isTraineeClockAbnormal() ? 1 : 0, notificationSetting.isHxPush() ? 1 : 0);
            }
        });
        swNotificationBlog.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checkedId) {
                if (checkedId) {
                    swNotificationBlog.setBackColorRes(R.color.sb_checked);
                } else {
                    swNotificationBlog.setBackColorRes(R.color.sb_normal);
                }
                if (!settingLoaded) {
                    // 第一次从API获取到设置之前不允许响应用户的点击
                    return;
                }
                if (notificationSetting == null) {
                    return;
                }
                if (skipNextCallback) {
                    // 上次点击,向API发送请求之后出错,刚好将这一次改回的UI状态也触发了该监听,跳过这一次
                    // UI的回滚就完成了
                    skipNextCallback = false;
                    return;
                }
                // Code 2 puts the new state in the blogs slot.
                presenter.showReviewResult(2, notificationSetting.isSignUpAudit() ? 1 : 0, checkedId ? 1 : 0, notificationSetting.isReportReview() ? 1 : 0, notificationSetting.isAchievement() ? 1 : 0, notificationSetting.isTraineeClockAbnormal() ? 1 : 0, notificationSetting.isHxPush() ? 1 : 0);
            }
        });
        swNotificationReport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checkedId) {
                if (checkedId) {
                    swNotificationReport.setBackColorRes(R.color.sb_checked);
                } else {
                    swNotificationReport.setBackColorRes(R.color.sb_normal);
                }
                if (!settingLoaded) {
                    // 第一次从API获取到设置之前不允许响应用户的点击
                    return;
                }
                if (notificationSetting == null) {
                    return;
                }
                if (skipNextCallback) {
                    // 上次点击,向API发送请求之后出错,刚好将这一次改回的UI状态也触发了该监听,跳过这一次
                    // UI的回滚就完成了
                    skipNextCallback = false;
                    return;
                }
                // Code 3 puts the new state in the report slot.
                presenter.showReviewResult(3, notificationSetting.isSignUpAudit() ? 1 : 0, notificationSetting.isBlogsReview() ? 1 : 0, checkedId ? 1 : 0, notificationSetting.isAchievement() ? 1 : 0, notificationSetting.isTraineeClockAbnormal() ? 1 : 0, notificationSetting.isHxPush() ? 1 : 0);
            }
        });
        swNotificationSign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checkedId) {
                if (checkedId) {
                    swNotificationSign.setBackColorRes(R.color.sb_checked);
                } else {
                    swNotificationSign.setBackColorRes(R.color.sb_normal);
                }
                if (!settingLoaded) {
                    // 第一次从API获取到设置之前不允许响应用户的点击
                    return;
                }
                if (notificationSetting == null) {
                    return;
                }
                if (skipNextCallback) {
                    // 上次点击,向API发送请求之后出错,刚好将这一次改回的UI状态也触发了该监听,跳过这一次
                    // UI的回滚就完成了
                    skipNextCallback = false;
                    return;
                }
                // Code 5 puts the new state in the clock-abnormal slot, which
                // setPostResponseSuccess reads back as isTraineeClockAbnormal.
                presenter.showReviewResult(5, notificationSetting.isSignUpAudit() ? 1 : 0, notificationSetting.isBlogsReview() ? 1 : 0, notificationSetting.isReportReview() ? 1 : 0, notificationSetting.isAchievement() ? 1 : 0, checkedId ? 1 : 0, notificationSetting.isHxPush() ? 1 : 0);
            }
        });
    }

    @OnClick({R.id.lly_back, R.id.rly_notification})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach here; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.rly_notification:
                NotificationUtils.openNotificationSetting(context);
                break;
        }
    }

    @Override
    public void setNotificationSetting(NotificationSettingVO notificationSettingVO) {
        // A null result is ignored, so if no earlier setting was loaded the switches stay locked.
        if (notificationSettingVO != null) {
            notificationSetting = notificationSettingVO;
            // The chat switch mirrors isHxPush, which matches code 0 and the last showReviewResult
            // slot.
            swNotificationChat.setChecked(notificationSetting.isHxPush());
            swNotificationPractice.setChecked(notificationSetting.isAchievement());
            swNotificationReg.setChecked(notificationSetting.isSignUpAudit());
            swNotificationBlog.setChecked(notificationSetting.isBlogsReview());
            swNotificationReport.setChecked(notificationSetting.isReportReview());
            swNotificationSign.setChecked(notificationSetting.isTraineeClockAbnormal());
            // Set after all six setChecked calls, so on the first load the listeners they trigger
            // only recolor and send nothing.
            settingLoaded = true;
            // Passes the loaded hxPush state to MessageHelper, the same call the chat success
            // branch makes.
            MessageHelper.setMessageNotifyEnabled(context, notificationSetting.isHxPush());
        }
    }

    @Override
    public void setPostResponseError(int resultType) {
        // Set before toggling, so the listener fired by the reverse flip swallows it instead of
        // sending the old value back.
        skipNextCallback = true;
        // The codes match those the listeners send. For example, a failed blog toggle (code 2)
        // that had turned the switch on turns it off again. An unknown code flips nothing and
        // leaves the flag set, so the user's next toggle is swallowed.
        switch (resultType) {
            case 1:
                swNotificationReg.setChecked(!swNotificationReg.isChecked());
                break;
            case 2:
                swNotificationBlog.setChecked(!swNotificationBlog.isChecked());
                break;
            case 3:
                swNotificationReport.setChecked(!swNotificationReport.isChecked());
                break;
            case 4:
                swNotificationPractice.setChecked(!swNotificationPractice.isChecked());
                break;
            case 5:
                swNotificationSign.setChecked(!swNotificationSign.isChecked());
                break;
            case 0:
                swNotificationChat.setChecked(!swNotificationChat.isChecked());
                break;
        }
    }

    @Override
    public void setPostResponseSuccess(int resultType, int isSignUpAudit, int isBlogsReview, int isReportReview, int isAchievement, int isTraineeClockAbnormal, int isHxPush) {
        // Only the field named by resultType is read from the arguments and the other five are
        // ignored; an unknown code changes nothing. The switch is already in the new state, so
        // only the cached setting changes here.
        switch (resultType) {
            case 1:
                notificationSetting.setSignUpAudit(isSignUpAudit == 1);
                break;
            case 2:
                notificationSetting.setBlogsReview(isBlogsReview == 1);
                break;
            case 3:
                notificationSetting.setReportReview(isReportReview == 1);
                break;
            case 4:
                notificationSetting.setAchievement(isAchievement == 1);
                break;
            case 5:
                notificationSetting.setTraineeClockAbnormal(isTraineeClockAbnormal == 1);
                break;
            case 0:
                // Chat also updates MessageHelper, keeping it in step with the stored hxPush
                // value.
                notificationSetting.setHxPush(isHxPush == 1);
                MessageHelper.setMessageNotifyEnabled(context, isHxPush == 1);
                break;
        }
    }
}
