package com.velrania.teacher.help_center.contract;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.help_center.entity.ProblemDetailVO;

public interface ProblemDetailView extends RequestTag {
    /**
     * 显示问题详情信息
     */
    void setDetail(ProblemDetailVO data);
}
