/*
 * Declares the list presenter contract for contact invites and adds a single invite call that
 * takes its source data.
 */
package com.velrania.teacher.invite.presenter;

import com.dorvabex.base.mvp.BaseListPresenter;
import com.velrania.teacher.module.topic_invite.entity.InviterData;

/**
 * @Description 邀请 Presenter
 */
public interface ContactInvitePresenter extends BaseListPresenter {
    void invite(String data, InviterData item);
}
