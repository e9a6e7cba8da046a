/*
 * Contract for a list of InviterData that builds its RecyclerView, redraws it, and applies a
 * selection list to its rows.
 */
package com.velrania.teacher.module.topic_invite.ui;

import com.dorvabex.base.view.BaseListView;
import com.velrania.teacher.module.topic_invite.entity.InviterData;

import java.util.List;

public interface InviterListView extends BaseListView<InviterData> {

    /**
     * 初始化Rv
     */
    void init();

    /**
     * 更新数据
     */
    void upDataRv();

    void updataSelectedState(List<InviterData> stringList);
}
