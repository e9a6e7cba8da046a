/*
 * Drives the main screen by swapping one of four fragments into the fly_main_content container. It
 * also starts background requests that refresh notification settings, the stored user profile,
 * help-center user data and the push device token. The constructor shows the home fragment at
 * once, so the container is filled as soon as the presenter exists. Network calls pass homeView as
 * their request tag. Replies are acted on only when their code is 200.
 */
package com.velrania.teacher.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorvabex.utils.SpUtils;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.AppUpdater;
import com.velrania.teacher.common.utils.MessageHelper;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.common.view.FastActionPopup;
import com.velrania.teacher.config.ConfigKeys;
import com.velrania.teacher.config.PreferenceKeys;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.help_center.entity.QiyuUserVO;
import com.velrania.teacher.module.help_center.utils.HelpCenterInitializer;
import com.velrania.teacher.module.home.entity.UserCenterMain;
import com.velrania.teacher.module.home.ui.HomeFragment;
import com.velrania.teacher.module.home.ui.HomeMarker;
import com.velrania.teacher.module.home.ui.PersonFragment;
import com.velrania.teacher.module.home.ui.WorkFragment;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;
import com.velrania.teacher.module.msg.entity.NotificationSettingVO;
import com.velrania.teacher.module.msg.ui.MyMsgFragment;
import com.velrania.teacher.api.helpcenter.QiyuUserApi;
import com.velrania.teacher.api.DeviceTokenApi;
import com.velrania.teacher.api.UnfollowUserRequest;
import com.velrania.teacher.mvp.home.contract.HomeContract;
import com.velrania.teacher.user.api.NotificationSettingApi;

public class HomePresenter implements HomeContract {

    /**
     * Serves both as the view and as the request tag handed to every API call here.
     */
    private HomeMarker homeView;

    private Activity activity;
    private FragmentManager fragmentManager;

    public HomePresenter(Activity activity, HomeMarker view, FragmentManager fragmentManager) {
        this.activity = activity;
        this.homeView = view;
        this.fragmentManager = fragmentManager;
        // Called here so that a freshly built presenter already has HomeFragment in the container.
        showHomeFragment();
    }

    @Override
    public void loadNotificationSettings() {
        NotificationSettingApi.getNotificationSetting(activity, homeView, true, new ResultCallback<XybJavaResponseBean<NotificationSettingVO>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<NotificationSettingVO> javaResponseBean) {
                // A non-200 code shows an error toast and leaves the notify setting alone.
                // Otherwise, a non-null vo's hxPush flag decides whether message notifications are
                // enabled.
                if (javaResponseBean.getCode() != 200) {
                    UiHelper.showErrorToast(activity, javaResponseBean);
                    return;
                }
                NotificationSettingVO vo = javaResponseBean.getData();
                if (vo != null) MessageHelper.setMessageNotifyEnabled(activity, vo.isHxPush());
            }
        });
    }

    @Override
    public void showHomeFragment() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is in the container, so every switch to this tab
        // builds a new HomeFragment under the tag "home".
        fragmentTransaction.replace(R.id.fly_main_content, new HomeFragment(), "home");
        // commitAllowingStateLoss lets the commit go ahead even after the activity has saved its
        // state, at the cost that the change can be lost if that state is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void uploadDeviceToken() {
        // The token defaults to "", so a device with no stored token skips the upload.
        String token = SpUtils.getString(activity, ConfigKeys.appConfigKey, PreferenceKeys.deviceToken, "");
        if (StringUtils.isNotEmpty(token)) {
            if (!"0".equals(UserSession.getUid(activity))) {   //已登录的话上传device token
                // The client type is fixed at 2, and the reply is ignored, whatever its code.
                DeviceTokenApi.uploadDeviceToken(activity, UserSession.getUid(activity), 2, token, homeView, false, new ResultCallback<XybJavaResponseBean<Object>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<Object> javaResponseBean) {

                    }
                });
            }
        }
    }

    @Override
    public void showWorkFragment() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fly_main_content, new WorkFragment(), "work");
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void loadHomeData() {
        //更新
        AppUpdater.checkUpdate(activity, homeView, false, false);
    }

    @Override
    public void refreshUserCenter() {
        // Runs only when logged in. On code 200 the returned UserCenterMain is saved to the
        // session; other codes are dropped without a toast.
        if (UserSession.isLoggedIn(activity))
            UnfollowUserRequest.unfollowUser(activity, UserSession.getUid(activity), "0", homeView, false, new ResultCallback<XybJavaResponseBean<UserCenterMain>>() {
                @Override
                public void onSuccess(XybJavaResponseBean<UserCenterMain> javaResponseBean) {
                    if (javaResponseBean.getCode() == 200) {
                        UserSession.savePersonInfo(activity, javaResponseBean.getData());
                    }
                }
            });
    }

    @Override
    public void refreshHelpCenter() {
        // Runs only when logged in. On code 200 the help-center user data is passed to
        // HelpCenterInitializer; other codes are dropped silently.
        if (UserSession.isLoggedIn(activity))
            QiyuUserApi.loadQiyuUser(activity, homeView, false, new ResultCallback<XybJavaResponseBean<QiyuUserVO>>() {
                @Override
                public void onSuccess(XybJavaResponseBean<QiyuUserVO> javaResponseBean) {
                    if (javaResponseBean.getCode() == 200) {
                        HelpCenterInitializer.updateUserInfo(javaResponseBean.getData());
                    }
                }
            });
    }

    @Override
    public void showMsgFragment() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fly_main_content, new MyMsgFragment(), "msgs");
        fragmentTransaction.commitAllowingStateLoss();
        // Only a logged-in user also triggers updateNotificationState(true) after the message
        // fragment is shown.
        if (UserSession.isLoggedIn(activity)) updateNotificationState(true);
    }

    @Override
    public void showPersonFragment() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Built through newInstance(0) rather than a constructor, under the tag "my".
        fragmentTransaction.replace(R.id.fly_main_content, PersonFragment.newInstance(0), "my");
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void updateNotificationState(boolean isVisState) {
        // Delegates to MessageHelper.checkLoginThen with homeView and a null third argument.
        MessageHelper.checkLoginThen(activity, homeView, null);
    }

    /**
     * 显示弹出菜单
     */
    @Override
    public void showPopupMenu(View v) {
        // Without a login, the user is sent to LoginForTeacherActivity with TYPE 2, the same extra
        // MyPresenter.openLogin uses. Otherwise a FastActionPopup anchored to v is shown.
        if (!UserSession.isLoggedIn(activity)) {
            Intent loginIntent = new Intent(activity, LoginForTeacherActivity.class);
            loginIntent.putExtra("TYPE", 2);
            activity.startActivity(loginIntent);
        } else {
            FastActionPopup popup = new FastActionPopup(activity, v);
            popup.show();
        }
    }
}
