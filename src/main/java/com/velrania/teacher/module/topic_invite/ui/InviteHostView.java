/*
 * Contract for a screen that sets up its views and takes single InviterData updates through
 * updateHList.
 */
package com.velrania.teacher.module.topic_invite.ui;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.topic_invite.entity.InviterData;

public interface InviteHostView extends RequestTag{
    void updateHList(InviterData data);

    void initView();
}
