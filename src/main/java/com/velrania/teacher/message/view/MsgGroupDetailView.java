/*
 * Group detail screen contract: init gets group_num and group_type, and setDeatil gets the
 * MsgGroupDetailEntity rows.
 */
package com.velrania.teacher.message.view;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.msg.entity.MsgGroupDetailEntity;

import java.util.List;

public interface MsgGroupDetailView extends RequestTag {
    void init(int group_num, String group_type);
    void setDeatil(List<MsgGroupDetailEntity> list);
}
