package com.velrania.teacher.module.reg_review.ui;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.reg_review.entity.OperationRecord;

import java.util.List;

/**
 * description:      操作记录
 */
public interface OperationRecordView extends RequestTag {
    /**
     * 更新列表
     */
    void updataList(List<OperationRecord> list);
}
