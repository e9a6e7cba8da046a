/*
 * Screen contract for one system message: setDetail receives the loaded SystemMsgDetailVO.
 */
package com.velrania.teacher.message.view;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.msg.entity.SystemMsgDetailVO;

public interface SystemMsgDetailView extends RequestTag {

    // 设置消息详情
    void setDetail(SystemMsgDetailVO data);
}
