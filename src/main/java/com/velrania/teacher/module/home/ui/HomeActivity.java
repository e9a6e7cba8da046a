/*
 * Hosts the main tabbed screen. A radio bar picks which fragment the presenter shows and sets the
 * status-bar style for it, and a badge shows the message count. onCreate wires the views and
 * registers two RxBus streams that react to user and message events. Until the stored agreement
 * flag is true, an agreement dialog holds back the storage permission request, initUm and the
 * ToXcxDialog check. A chat connection opened in onCreate is closed in onDestroy along with both
 * bus subscriptions; Back asks for confirmation before clearing caches.
 */
package com.velrania.teacher.module.home.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;
import co.mobiwise.materialintro.view.MaterialIntroView;

import com.dorvabex.manager.ActivityStackManager;
import com.dorvabex.utils.DensityUtils;
import com.dorvabex.utils.PermissionUtils;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.ScreenUtils;
import com.dorvabex.utils.SpUtils;
import com.dorvabex.utils.ToastUtil;
import com.dorvabex.weight.flycotablayout.widget.MsgView;
import com.velrania.teacher.R;
import com.velrania.teacher.base.BaseApplication;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybBug5497Activity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.rx.RxMsg;
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.common.utils.CacheClearer;
import com.velrania.teacher.common.utils.MessageHelper;
import com.dorvabex.weight.CustomDialog;
import com.velrania.teacher.common.view.FlowRadioGroup;
import com.velrania.teacher.config.ConfigKeys;
import com.velrania.teacher.config.PreferenceKeys;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.api.ConfigRequest;
import com.velrania.teacher.mvp.home.contract.HomeContract;
import com.velrania.teacher.home.presenter.HomePresenter;
import com.velrania.teacher.module.help_center.utils.HelpCenterInitializer;
import com.velrania.teacher.module.home.weight.CustomDialogWeb;
import com.velrania.teacher.module.home.weight.ToXcxDialog;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * 首页
 */
public class HomeActivity extends XybBug5497Activity implements HomeMarker {

  @BindView(R.id.rtv_msg_tip)
  MsgView rtvMsgTip;
  @BindView(R.id.rg_bar)
  FlowRadioGroup rgBar;
  @BindView(R.id.iv_fast)
  ImageView ivFast;
  @BindView(R.id.v_zhezhao)
  View vZheZhao;
  @BindView(R.id.rb_msg)
  RadioButton rbMsg;
  private HomeContract presenter;
  private Observable<RxUser> userSubscription;
  private Observable<RxMsg> msgSubscription;

  private void initView() {
    // When no user is logged in, the touch is consumed (returns true) so the message tab is never
    // checked, and the login screen opens with TYPE 2 instead.
    rbMsg.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (!UserSession.isLoggedIn(context)) {
          Intent intent = new Intent(context, LoginForTeacherActivity.class);
          intent.putExtra("TYPE", 2);
          context.startActivity(intent);
          return true;
        } else {
          return false;
        }
      }
    });
    rgBar.setOnCheckedChangeListener(new FlowRadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
          // Home and work tabs use the immersive status bar; the message and personal tabs turn it
          // off.
          switch (checkedId) {
          case R.id.rb_home:
            setImmersiveStatusBar(true, false, 0);
            presenter.showHomeFragment();
            break;
          case R.id.rb_work:
            setImmersiveStatusBar(true, false, 0);
            presenter.showWorkFragment();
            break;
          case R.id.rb_msg:
            setImmersiveStatusBar(false, false, 0);
            presenter.showMsgFragment();
            break;
          case R.id.rb_my:
            setImmersiveStatusBar(false, false, 0);
            presenter.showPersonFragment();
            break;
        }
      }
    });
  }

  private void loadReminderNews() {
    // The observable is kept in a field because onDestroy must pass the same instance to
    // unregister.
    userSubscription = RxBus.getInstance().register("USER_EVENT");
    userSubscription.
        subscribe(new Action1<RxUser>() {
          @Override
          public void call(RxUser event) {
            switch (event.getEventType()) {
              // Type 5 uploads the device token, loads the notification settings, refreshes the
              // notification state and the help-center user. Type 6 logs out of the help center
              // and clears the badge.
              case 5:
                presenter.uploadDeviceToken();
                presenter.loadNotificationSettings();
                presenter.updateNotificationState(true);
                presenter.refreshHelpCenter();
                break;
              case 6:
                HelpCenterInitializer.logout();
                setMsgTip(0, 0);
                break;
            }
          }
        });
    msgSubscription = RxBus.getInstance().register("MSG_EVENT");
    msgSubscription.
        subscribe(new Action1<RxMsg>() {
          @Override
          public void call(RxMsg event) {
            switch (event.getEventType()) {
              case 4:
                // The unread count is fetched only when the message tab is not showing.
                if (rgBar.getCheckedRadioButtonId() != R.id.rb_msg) {
                  MessageHelper.fetchUnreadCount(HomeActivity.this, HomeActivity.this);
                }
                break;
              case 5:
              // Event types 5 and 7 both redraw the badge from the counts MessageHelper currently
              // holds.
              case 7:
                setMsgTip(MessageHelper.getUnreadCount(), MessageHelper.getDefaultCount());
                break;
            }
          }
        });
  }

  private void showToXcxDialog() {
    ConfigRequest.fetchConfig(context, this, false, new ResultCallback<XybJavaResponseBean<Boolean>>() {
      @Override
      public void onSuccess(XybJavaResponseBean<Boolean> responseBean) {
        // Boolean.TRUE.equals treats null data the same as false, so the dialog appears only on an
        // explicit true.
        if (Boolean.TRUE.equals(responseBean.getData())) {
          new ToXcxDialog(context).show();
        }
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home2);
    ButterKnife.bind(this);
    setImmersiveStatusBar(true, false, 0);
    ActivityStackManager.getInstance().addActivity(this);
    presenter = new HomePresenter(this, this, getSupportFragmentManager());
    initView();
    loadReminderNews();
    // Defaults to false, so a fresh install always sees the agreement dialog.
    boolean isAllowAgreement = SpUtils.get(activity, ConfigKeys.appConfigKey, PreferenceKeys.isAllowAgreement, false);
    if (!isAllowAgreement) {
      Dialog dialog = new CustomDialogWeb.Builder(this)
          .setTitle("用户服务协议与隐私保护")
          .setUrl("file:///android_asset/allowAlert.html")
          .setPositiveButton("同意并继续", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // The flag is stored before the permission request, so later launches skip the
              // dialog whatever the permission outcome.
              SpUtils.put(activity, ConfigKeys.appConfigKey, PreferenceKeys.isAllowAgreement, true);
              dialog.dismiss();
              PermissionUtils.requestPermissions(activity, PermissionUtils.STORAGE_PERMISSION, true,
                  activity.getString(R.string.access_authorization), activity.getString(R.string.storage_need_access_prompt),
                  new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                      BaseApplication.getInstance().initUm();
                      showToXcxDialog();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDenied, boolean never) {
                      // A refusal still runs initUm and the config check, exactly like a grant.
                      super.onDenied(permissionsDenied, never);
                      BaseApplication.getInstance().initUm();
                      showToXcxDialog();
                    }
                  });
            }
          })
          .setNegativeButton("暂不使用", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // Declining only shows a toast and stores nothing, so the agreement is asked again
              // on the next launch.
              ToastUtil.show(activity, "需要获得您的同意后才可以继续使用云帆提供的服务");
            }
          })
          .create();
      // Back presses and outside taps cannot dismiss it; a button must be used.
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();
    } else {
      showToXcxDialog();
    }
    // These calls run right after the dialog is shown, without waiting for the user's answer.
    presenter.loadHomeData();
    presenter.updateNotificationState(true);
    presenter.refreshUserCenter();
    presenter.uploadDeviceToken();
    presenter.refreshHelpCenter();
    // Connects chat with the session uid; onDestroy closes this connection.
    com.hyphenate.easeui.EaseChatHelper.connect(this, UserSession.getUid(this));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Both subscriptions are removed by the same tags they were registered under.
    RxBus.getInstance().unregister("USER_EVENT", userSubscription);
    RxBus.getInstance().unregister("MSG_EVENT", msgSubscription);
    com.hyphenate.easeui.EaseChatHelper.getInstance().disconnect();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is consumed (returns true) so the activity is not finished directly; only the confirm
    // button acts, by calling CacheClearer.clearAll.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      new CustomDialog.Builder(this)
          .setMessage("确定退出？")
          .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
              CacheClearer.clearAll();
            }
          })
          .setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
            }
          })
          .create()
          .show();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  // 隐藏遮罩层
  public void hideZheZhao() {
    vZheZhao.setVisibility(View.GONE);
  }

  @OnClick({R.id.iv_fast})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_fast:
        presenter.showPopupMenu(view);
        break;
    }
  }

  public void setMsgTip(int unread, int defaultCount) {
    // The badge shows the sum, e.g. 3 unread plus 2 default shows 5; a sum of 0 or less hides it.
    int count = unread + defaultCount;
    if (count > 0) {
      com.dorvabex.weight.flycotablayout.utils.UnreadMsgUtils.show(rtvMsgTip, count);
      rtvMsgTip.setVisibility(View.VISIBLE);
    } else {
      rtvMsgTip.setVisibility(View.GONE);
    }
  }

  // 显示遮罩层，顶部留出状态栏、导航栏和 3dp 的距离
  public void showZheZhao() {
    // Example: a 72px status bar, a 144px navigation bar and 3dp at density 3 (9px) give a 225px
    // top margin.
    int statusBarHeight = ScreenUtils.getStatusBarHeight(context);
    int bottomBottonHeight = ScreenUtils.getNavBarHeight(context);
    int marginOffset = statusBarHeight + bottomBottonHeight
        + DensityUtils.dp2px(activity, 3);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(vZheZhao.getLayoutParams());
    // setMargins sets all four margins, so left, right and bottom become 0.
    params.setMargins(0, marginOffset, 0, 0);
    vZheZhao.setLayoutParams(params);
    vZheZhao.setVisibility(View.VISIBLE);
  }

  private void showIntroView(View view, String usageId, String content, FocusGravity gravity, ShapeType shapeType, boolean detachView) {
    // Highlights the target after a 200 ms delay with a fade; detachView controls the dot
    // animation, and usageId is passed through to the builder.
    new MaterialIntroView.Builder(this)
        .enableDotAnimation(detachView)
        .setFocusGravity(gravity)
        .setFocusType(Focus.ALL)
        .setDelayMillis(200)
        .enableFadeAnimation(true)
        .enableIcon(false)
        .performClick(true)
        .setInfoText(content)
        .setTarget(view)
        .setShape(shapeType)
        .setUsageId(usageId)
        .show();
  }

}
