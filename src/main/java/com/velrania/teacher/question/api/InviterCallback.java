package com.velrania.teacher.question.api;

import com.dorvabex.base.mvp.BaseListPresenter;
import com.velrania.teacher.module.topic_invite.entity.InviterData;

/**
 * 回复问题时，选择邀请回复人
 *
 */
public interface InviterCallback extends BaseListPresenter {
    /**
     * Receives the picked inviter together with key.
     */
    void onInviterSelected(String key, InviterData inviter);
}
