/*
 * Operations MyPresenter offers the "my" tab: avatar preview, loading user info and unread count,
 * and opening login and other screens.
 */
package com.velrania.teacher.presenter.contract;

public interface MyTabContract {
    void showPhotoPreview();

    void loadUserInfo(boolean isVisState);

    void loadUnreadCount(boolean isVisState);

    void openLogin();

    void openAnswerList();

    void openSettings();

    void openCareThem();

    void openHelpCenter();

    void openPersonEdit();

    void openQuestionList();

    void openCareMe();
}
