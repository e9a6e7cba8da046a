/*
 * Callbacks a presenter uses to set up the invite list, refresh it and append inviters.
 */
package com.velrania.teacher.module.topic.ui;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.topic_invite.entity.InviterData;

import java.util.List;

public interface WriteQuesSuccessView extends RequestTag {
    void initView();

    void upDataRv();

    void updataInviter(List<InviterData> inviters);

}
