package com.velrania.teacher.invite.presenter;

import com.dorvabex.base.mvp.BaseListPresenter;

/**
 * @Description 邀请 Presenter
 */
public interface TopicInviteBasePresenter extends BaseListPresenter {
}
