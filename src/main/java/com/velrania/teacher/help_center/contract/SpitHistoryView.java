package com.velrania.teacher.help_center.contract;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.help_center.entity.SpitHistoryVO;

import java.util.List;

public interface SpitHistoryView extends RequestTag {
    /**
     * 设置吐槽历史
     */
    void setHistory(List<SpitHistoryVO> data);

    /**
     * 刷新列表
     */
    void upDataList();
}
