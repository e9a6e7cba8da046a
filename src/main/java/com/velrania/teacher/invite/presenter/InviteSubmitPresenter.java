/*
 * Declares two calls, both given the source data string: submitting a batch of selected inviters
 * and opening the inviter search.
 */
package com.velrania.teacher.invite.presenter;

import com.velrania.teacher.module.topic_invite.entity.InviterData;

import java.util.List;

/**
 * @Description 邀请提交
 */
public interface InviteSubmitPresenter {
    void openSearch(String data);
    void submitInvites(String data, List<InviterData> sourceInviters);
}
