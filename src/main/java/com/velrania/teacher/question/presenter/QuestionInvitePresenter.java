package com.velrania.teacher.question.presenter;

import com.velrania.teacher.module.topic_invite.entity.InviterData;

/**
 * The interface Question presenter.
 */
public interface QuestionInvitePresenter {

    /**
     * Load inviters.
     */
    void loadInviters();

    /**
     * Open invite page.
     */
    void openInvitePage();

    /**
     * Invite user.
     *
     * @param inviter the inviter
     */
    void inviteUser(InviterData inviter);
}
