/*
 * Shows the settings page for another user, with a blacklist switch, a report link and, when the
 * user is followed, an unfollow button. onCreate reads the target id, the switch state and the
 * follow flag from the intent extras before initView uses them. Toggling the switch sends a
 * blacklist request, and a non-200 code flips the switch back. Unfollowing asks for confirmation
 * first. Successful changes are posted as RxUser events on the "USER_EVENT" bus channel, and other
 * screens such as TopicListFragment react to them.
 */
package com.velrania.teacher.module.home.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.ToastUtil;
import com.dorvabex.weight.CustomDialog;
import com.umeng.analytics.MobclickAgent;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.api.BlacklistRequest;
import com.velrania.teacher.api.FollowStateRequest;
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.common.view.SwitchButton;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.report.ui.UserReportSelectTypeActivity;

public class PersonOtherMoreActivity extends XybActivity implements View.OnClickListener, RequestTag {
    private SwitchButton blacklistSwitch;
    private String targetId;
    private String hxUid;
    /**
     * Initial blacklist state from the TYPE extra: 0 shows the switch off and 1 shows it on. Any
     * other value leaves the switch as the layout defines it.
     */
    private int switchState;
    /**
     * A value of 1 shows the unfollow button, and any other value hides it.
     */
    private int isFollowing;
    /**
     * Set only while a failed request flips the switch back, so the change listener skips sending
     * another blacklist request for that flip.
     */
    private boolean revertingSwitch;

    private void initView() {
        TextView tv_report = (TextView) findViewById(R.id.tv_report);
        TextView tv_cancel_follow = (TextView) findViewById(R.id.tv_cancel_follow);
        tv_report.setOnClickListener(this);
        tv_cancel_follow.setOnClickListener(this);
        blacklistSwitch = (SwitchButton) findViewById(R.id.sb);

        // The initial state is applied before the listener is attached below, so opening the page
        // sends no blacklist request.
        switch (switchState) {
            case 0:
                blacklistSwitch.setChecked(false);
                blacklistSwitch.setBackColorRes(R.color.sb_normal);
                break;
            case 1:
                blacklistSwitch.setChecked(true);
                blacklistSwitch.setBackColorRes(R.color.sb_checked);
                break;
        }
        blacklistSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!revertingSwitch) {
                    updateBlacklist(isChecked);
                }
                // The background color follows the new state even during a revert, so color and
                // checked state stay in step.
                if (isChecked) {
                    blacklistSwitch.setBackColorRes(R.color.sb_checked);
                } else {
                    blacklistSwitch.setBackColorRes(R.color.sb_normal);
                }
            }
        });
        if (isFollowing == 1) {
            tv_cancel_follow.setVisibility(View.VISIBLE);
        } else {
            tv_cancel_follow.setVisibility(View.GONE);
        }
    }

    /**
     * Only closes the activity. The toolbar's back area leads here.
     */
    private void loadReminderNews() {
        finish();
    }

    /**
     * Nothing is sent until the positive button is pressed. The negative button only dismisses the
     * dialog.
     */
    private void showCancelFollowDialog() {
        new CustomDialog.Builder(context).setMessage("确定取消关注吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Sends follow state "0" for the current user and the target.
                FollowStateRequest.setFollowState(context, UserSession.getUid(context), targetId, "0", PersonOtherMoreActivity.this, true, new ResultCallback<XybJavaResponseBean<Object>>() {

                    @Override
                    public void onSuccess(XybJavaResponseBean<Object> response) {
                        // Code 1 shows a failure toast and 200 is treated as success. Any other
                        // code does nothing, and the page stays open.
                        switch (response.getCode()) {
                            case 1:
                                ToastUtil.show(context, "取消关注失败");
                                break;
                            case 200:
                                MobclickAgent.onEvent(context, "Tea_Fans_NumberUnFollowing");
                                // Posts an RxUser of type 2 for bus listeners. It then returns
                                // RESULT_OK, so the caller can tell the unfollow went through, and
                                // closes the page.
                                RxBus.getInstance().post("USER_EVENT", new RxUser(2));
                                setResult(RESULT_OK);
                                finish();
                                break;
                        }
                    }

                });
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).create().show();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("好友设置");
        LinearLayout lly_back = (LinearLayout) findViewById(R.id.lly_back);
        lly_back.setOnClickListener(this);
    }

    private void openReportPage() {
        Intent intent = new Intent(context, UserReportSelectTypeActivity.class);
        // Both extras carry the same target id.
        intent.putExtra("REPORT_ID", targetId);
        intent.putExtra("REPORT_UID", targetId);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_back:
                loadReminderNews();
                break;
            case R.id.tv_cancel_follow:
                showCancelFollowDialog();
                break;
            case R.id.tv_report:
                openReportPage();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_other_more);
        // All extras are read before initToolbar and initView, because initView reads switchState
        // and isFollowing. A missing int extra defaults to 0, which means the switch is off and
        // the unfollow button is hidden.
        targetId = getIntent().getStringExtra("ID");
        hxUid = getIntent().getStringExtra("HX_UID");
        switchState = getIntent().getIntExtra("TYPE", 0);
        isFollowing = getIntent().getIntExtra("DATA", 0);
        initToolbar();
        initView();
    }

    private void updateBlacklist(final boolean ifAdd) {
        // 1 adds the user to the blacklist, 2 removes them
        final int type;
        if (ifAdd) type = 1;
        else type = 2;
        // Runs once per user toggle. The response decides whether the switch keeps its new state
        // or is set back.
        BlacklistRequest.changeBlacklist(context, UserSession.getUid(context), targetId, type, this,
                true, new ResultCallback<XybJavaResponseBean<Object>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<Object> response) {
                        if (response.getCode() == 200) {
                            if (ifAdd) {
                                // Adding posts type 3 with the target id, which TopicListFragment
                                // uses to drop that user's questions, followed by a type 2 event.
                                // Removal posts only type 4.
                                RxBus.getInstance().post("USER_EVENT", new RxUser(3, targetId));
                                RxBus.getInstance().post("USER_EVENT", new RxUser(2));
                            } else {
                                RxBus.getInstance().post("USER_EVENT", new RxUser(4, targetId));
                            }

                            if (type == 1) {
                                ToastUtil.show(context, "加入黑名单成功");
                            } else {
                                ToastUtil.show(context, "移除黑名单成功");
                            }

                        } else {
                            // Setting the switch to the opposite of the attempted state undoes the
                            // user's toggle. The flag around the call stops the listener from
                            // sending a request for the undo.
                            revertingSwitch = true;
                            blacklistSwitch.setChecked(!ifAdd);
                            revertingSwitch = false;
                            if (type == 1) {
                                ToastUtil.show(context, "加入黑名单失败");
                            } else {
                                ToastUtil.show(context, "移除黑名单失败");
                            }
                        }

                    }
                });
    }
}
