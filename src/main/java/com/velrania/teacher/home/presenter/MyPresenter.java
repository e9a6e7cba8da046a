/*
 * Backs the "my" tab. It opens the screens reached from that tab, shows the avatar in a photo
 * viewer, and loads the profile and an unread count into the view. A DbUser snapshot is read from
 * the session in the constructor and replaced only after loadUserInfo succeeds. The navigation
 * methods that need a uid read it from that snapshot. Screens gated on login send a logged-out
 * user to openLogin.
 */
package com.velrania.teacher.home.presenter;

import android.app.Activity;
import android.content.Intent;

import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.select_img.entity.PhotoList;
import com.dorvabex.select_img.ui.PhotoViewActivity;
import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.db.bean.DbUser;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.contact.ui.ChatCareMeActivity;
import com.velrania.teacher.module.contact.ui.ChatCareThemActivity;
import com.velrania.teacher.module.help_center.ui.HelpCenterActivity;
import com.velrania.teacher.module.home.entity.UserCenterMain;
import com.velrania.teacher.module.home.ui.PersonEditActivity;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;
import com.velrania.teacher.module.set.ui.SetActivity;
import com.velrania.teacher.module.topic.ui.UserAnserListActivity;
import com.velrania.teacher.module.topic.ui.UserQuestionListActivity;
import com.velrania.teacher.api.helpcenter.UnreadCountApi;
import com.velrania.teacher.api.FollowUserRequest;
import com.velrania.teacher.presenter.contract.MyTabContract;
import com.velrania.teacher.presenter.contract.UserInfoView;

import java.util.ArrayList;

public class MyPresenter extends BasePresenter<UserInfoView> implements MyTabContract {

    /**
     * May be null. In that case the answer list, the question list and the photo preview do
     * nothing.
     */
    private DbUser user;

    public MyPresenter(Activity activity, UserInfoView model) {
        super(activity, model);
        user = UserSession.getCurrentUser(activity);
    }

    @Override
    public void openAnswerList() {
        // If logged in but no user is cached, nothing happens. openLogin runs only when the
        // session has no login.
        if (UserSession.isLoggedIn(activity)) {
            if (user != null)
                UserAnserListActivity.startActivity(activity, user.getUid(), 2);
        } else openLogin();
    }

    @Override
    public void openSettings() {
        // Settings, care-them and care-me screens open with no login check.
        activity.startActivity(new Intent(activity, SetActivity.class));
    }

    @Override
    public void openCareThem() {
        activity.startActivity(new Intent(activity, ChatCareThemActivity.class));
    }

    @Override
    public void openHelpCenter() {
        if (UserSession.isLoggedIn(activity))
            activity.startActivity(new Intent(activity, HelpCenterActivity.class));
        else openLogin();
    }

    @Override
    public void openPersonEdit() {
        if (UserSession.isLoggedIn(activity))
            activity.startActivity(new Intent(activity, PersonEditActivity.class));
        else openLogin();
    }

    @Override
    public void openQuestionList() {
        if (UserSession.isLoggedIn(activity)) {
            if (user != null)
                UserQuestionListActivity.startActivity(activity, user.getUid(), 2);
        } else
            openLogin();
    }

    @Override
    public void openCareMe() {
        activity.startActivity(new Intent(activity, ChatCareMeActivity.class));
    }

    @Override
    public void showPhotoPreview() {
        if (user != null) {
            Intent intent = new Intent(activity, PhotoViewActivity.class);
            // Wraps the avatar URL in a one-item PhotoList, passed as IMG_DATA with IMG_BG set to
            // 2.
            PhotoList pl = new PhotoList();
            ArrayList<PhotoInfo> list = new ArrayList<>();
            PhotoInfo info = new PhotoInfo();
            info.setUrl(user.getUserImgUrl());
            list.add(info);
            pl.setPhotoInfos(list);
            intent.putExtra("IMG_DATA", pl);
            intent.putExtra("IMG_BG", 2);
            activity.startActivity(intent);
        }
    }

    @Override
    public void loadUserInfo(boolean isVisState) {
        if (UserSession.isLoggedIn(activity))
            FollowUserRequest.followUser(activity, UserSession.getUid(activity), "0", model, isVisState, new ResultCallback<XybJavaResponseBean<UserCenterMain>>() {

                @Override
                public void onSuccess(XybJavaResponseBean<UserCenterMain> javaResponseBean) {
                    // On a non-200 code an error toast is shown, and both the cached user and the
                    // view stay as they were.
                    if (javaResponseBean.getCode() != 200) {
                        UiHelper.showErrorToast(activity, javaResponseBean);
                        return;
                    }
                    UserSession.savePersonInfo(activity, javaResponseBean.getData());
                    // The reply is saved first and then re-read from the session, so both the
                    // cached user and the view get the stored DbUser rather than the raw reply.
                    user = UserSession.getCurrentUser(activity);
                    model.showUser(user);
                }
            });
    }


    @Override
    public void loadUnreadCount(boolean isVisState) {
        if (UserSession.isLoggedIn(activity))
            UnreadCountApi.loadUnreadCount(activity, model, isVisState, new ResultCallback<XybJavaResponseBean<Integer>>() {
                @Override
                public void onSuccess(XybJavaResponseBean<Integer> javaResponseBean) {
                    if (javaResponseBean.getCode() == 200) {
                        Integer count = javaResponseBean.getData();
                        // The badge is only ever switched on here. A zero, null or failed count
                        // never calls showUnreadBadge(false), so a badge already shown stays until
                        // the view clears it.
                        if (count != null && count > 0) model.showUnreadBadge(true);
                    }
                }
            });
    }

    @Override
    public void openLogin() {
        Intent loginIntent = new Intent(activity, LoginForTeacherActivity.class);
        // TYPE 2 matches the extra used by HomePresenter.showPopupMenu.
        loginIntent.putExtra("TYPE", 2);
        activity.startActivity(loginIntent);
    }
}
