/*
 * Settings screen for another user, with a switch that adds that user to or removes them from the
 * blacklist, a report entry and an optional unfollow action. onCreate reads the intent extras
 * before building views: TYPE sets the switch's starting state and DATA decides whether unfollow
 * is shown. Each user toggle sends a blacklist request. On success, events are posted on RxBus
 * channels for other screens. On failure, the switch is flipped back under the reverting flag so
 * that the flip sends no second request. A confirmed unfollow closes the screen with RESULT_OK.
 */
package com.velrania.user.module.home.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvabex.utils.ToastUtil;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.eventBus.RxBus;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.teacher.common.view.SwitchButton;
import com.velrania.user.common.view.ConfirmDialog;
import com.velrania.user.db.session.UserSession;
import com.velrania.user.module.contact.entity.ConstactEvent;
import com.velrania.user.module.contact.entity.LaBlackEvent;
import com.velrania.user.module.home.api.FollowApi;
import com.velrania.user.module.home.api.FriendBlackApi;
import com.velrania.user.module.msg.entity.MsgEvent;
import com.velrania.user.module.report.ui.UserReportSelectTypeActivity;

public class PersonOtherMoreActivity extends BaseActivity implements View.OnClickListener {

  private SwitchButton switchButton;
  /**
   * True while the response handler puts the switch back, so no new blacklist request is sent.
   */
  private boolean reverting;
  private String userId, hxUid;
  /**
   * Only 0 and 1 are handled when the switch is set up; any other value leaves the switch in its
   * default state and colour.
   */
  private int type;//0,1
  /**
   * Only 1 shows the unfollow entry; every other value hides it.
   */
  private int data;//0,1

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_person_other_more);
    userId = getIntent().getStringExtra("ID");
    hxUid = getIntent().getStringExtra("HX_UID");
    type = getIntent().getIntExtra("TYPE", 0);
    data = getIntent().getIntExtra("DATA", 0);
    initToolbar();
    initViews();
  }

  private void initViews() {
    TextView tvReport = (TextView) findViewById(R.id.tv_report);
    TextView tvCancelFollow = (TextView) findViewById(R.id.tv_cancel_follow);
    tvReport.setOnClickListener(this);
    tvCancelFollow.setOnClickListener(this);
    switchButton = (SwitchButton) findViewById(R.id.sb);
    // The starting state is set before the listener is attached, so this setChecked sends no
    // blacklist request.
    switch (type) {
      case 0:
        switchButton.setChecked(false);
        switchButton.setBackColorRes(R.color.sb_normal);
        break;
      case 1:
        switchButton.setChecked(true);
        switchButton.setBackColorRes(R.color.sb_checked);
        break;
    }
    switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        // The colour below is updated on every change, including a revert, so the background
        // always follows the checked state; only the request is skipped while reverting.
        if (!reverting) updateBlacklist(isChecked);
        if (isChecked) {
          switchButton.setBackColorRes(R.color.sb_checked);
        } else {
          switchButton.setBackColorRes(R.color.sb_normal);
        }
      }
    });
    if (data == 1) {
      tvCancelFollow.setVisibility(View.VISIBLE);
    } else {
      tvCancelFollow.setVisibility(View.GONE);
    }
  }

  /**
   * Maps the switch state to an action code and sends it. Checking gives action 1, and on success
   * posts LA_BLACK_EVENT(1, userId), CONSTACT_EVENT(2) and MSG_EVENT(1). Unchecking gives action 2
   * and posts only LA_BLACK_EVENT(2, userId) and CONSTACT_EVENT(2).
   */
  private void updateBlacklist(final boolean isChecked) {
    // 1 = add to blacklist, 2 = remove from blacklist
    int action = 2;
    if (isChecked) action = 1;
    // The anonymous callback can capture only effectively final locals, and action is reassigned
    // above, so a final copy is taken.
    final int finalAction = action;
    FriendBlackApi.setBlacklist(context, UserSession.getToken(context), userId, action,
        new ResponseCallback<BaseResponse<String>>(context, true) {
          @Override
          public void onResponse(BaseResponse<String> response) {
            super.onResponse(response);
            // A states value of 0 counts as success; any other value goes to the failure branch.
            switch (response.getStates()) {
              case 0:
                if (isChecked) {
                  RxBus.getInstance().post("LA_BLACK_EVENT", new LaBlackEvent(1, userId));
                  RxBus.getInstance().post("CONSTACT_EVENT", new ConstactEvent(2));
                  RxBus.getInstance().post("MSG_EVENT", new MsgEvent(1));
                } else {
                  RxBus.getInstance().post("LA_BLACK_EVENT", new LaBlackEvent(2, userId));
                  RxBus.getInstance().post("CONSTACT_EVENT", new ConstactEvent(2));
                }
                if (finalAction == 1)
                  ToastUtil.show(PersonOtherMoreActivity.this.context, "加入黑名单成功");
                else ToastUtil.show(PersonOtherMoreActivity.this.context, "移除黑名单成功");
                break;
              default:
                // The flag is raised only around this setChecked, so the listener's check skips a
                // new request for the reverted state while still updating the colour.
                reverting = true;
                switchButton.setChecked(!isChecked);
                reverting = false;
                if (finalAction == 1)
                  ToastUtil.show(PersonOtherMoreActivity.this.context, "加入黑名单失败");
                else ToastUtil.show(PersonOtherMoreActivity.this.context, "移除黑名单失败");
                break;
            }
          }
        });
  }

  private void initToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    // The toolbar's own title is blanked so only the custom tv_title text shows.
    toolbar.setTitle("");
    setSupportActionBar(toolbar);
    ((TextView) findViewById(R.id.tv_title)).setText("好友设置");
    ((LinearLayout) findViewById(R.id.lly_back)).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // One handler serves the back, report and unfollow views, told apart by view id.
    switch (v.getId()) {
      case R.id.lly_back:
        goBack();
        break;
      case R.id.tv_report:
        goReport();
        break;
      case R.id.tv_cancel_follow:
        showCancelFollowDialog();
        break;
    }
  }

  /**
   * Only the positive button sends updateFollow with "0". A states value of 0 sets RESULT_OK,
   * finishes and then posts CONSTACT_EVENT(2); a value of 1 shows a failure toast; any other value
   * changes nothing visible.
   */
  private void showCancelFollowDialog() {
    new ConfirmDialog.Builder(context).setMessage("确定取消关注吗？")
        .setPositiveButton("确定",
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                FollowApi.updateFollow(context, UserSession.getToken(context), userId, "0",
                    new ResponseCallback<BaseResponse<String>>(context, true) {
                      @Override
                      public void onResponse(BaseResponse<String> response) {
                        super.onResponse(response);
                        switch (response.getStates()) {
                          case 0:
                            setResult(RESULT_OK);
                            finish();
                            RxBus.getInstance().post("CONSTACT_EVENT", new ConstactEvent(2));
                            break;
                          case 1:
                            ToastUtil.show(PersonOtherMoreActivity.this.context, "取消关注失败");
                            break;
                        }
                      }
                    });
              }
            })
        .setNegativeButton("取消",
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
              }
            })
        .create().show();
  }

  private void goReport() {
    Intent intent = new Intent(context, UserReportSelectTypeActivity.class);
    // The same userId is passed as both REPORT_ID and REPORT_UID.
    intent.putExtra("REPORT_ID", userId);
    intent.putExtra("REPORT_UID", userId);
    startActivity(intent);
  }

  private void goBack() {
    finish();
  }

}
