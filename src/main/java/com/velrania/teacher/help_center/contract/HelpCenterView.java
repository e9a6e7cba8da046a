package com.velrania.teacher.help_center.contract;

import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;

import java.util.List;

import com.dorvabex.base.view.RequestTag;

public interface HelpCenterView extends RequestTag {
    /**
     * 常见问题
     */
    void setCommonProblemList(List<Id8NameVO> data);

    /**
     * 设置某一问题类型下的问题列表
     */
    void setProblemList(int position, Id8NameListObj item, List<Id8NameListObj> data);

    /**
     * 设置帮助中心问题类型列表
     */
    void setProblemTypeList(List<Id8NameListObj> data);

    /**
     * 设置客服入口是否新消息
     */
    void setFeedbackUnreadInfo(Integer data);
}
