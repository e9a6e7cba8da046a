/*
 * Contract for a list of InviterData that can redraw and mark rows selected from a given list.
 */
package com.velrania.teacher.module.topic_invite.ui;

import com.dorvabex.base.view.BaseListView;
import com.velrania.teacher.module.topic_invite.entity.InviterData;

import java.util.List;

public interface InviterSelectView extends BaseListView<InviterData> {

    /**
     * 更新数据
     */
    void upDataRv();

    void updataSelectedState(List<InviterData> inviterDataList);
}
