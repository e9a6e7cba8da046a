/*
 * Contract for a list screen of TopicInviteInfo items that sets up its views.
 */
package com.velrania.teacher.module.topic_invite.ui;

import com.dorvabex.base.view.BaseListView;
import com.velrania.teacher.module.topic_invite.entity.TopicInviteInfo;

public interface TopicInviteView extends BaseListView<TopicInviteInfo> {

    void initView();
}
