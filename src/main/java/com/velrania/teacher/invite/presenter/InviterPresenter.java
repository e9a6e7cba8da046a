/*
 * List presenter contract for inviter search: load results for a keyword and invite one inviter.
 */
package com.velrania.teacher.invite.presenter;

import com.dorvabex.base.mvp.BaseListPresenter;
import com.velrania.teacher.module.topic_invite.entity.InviterData;

public interface InviterPresenter extends BaseListPresenter {
    void loadData(boolean showLoading , String keyWords);
    void invite(InviterData doMain);
}
