/*
 * Holds one operation log entry: the operation type as an Id8NameVO, the creation time, a remark
 * and the creator, all stored as received. OperationRecordAdapter reads these four values to fill
 * a row and displays the type's name.
 */
package com.velrania.teacher.module.reg_review.entity;

import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.io.Serializable;

/**
 * 操作记录
 *
 */

public class OperationRecord implements Serializable {

    private Id8NameVO operationType;//操作类型
    private String createTime;//创建时间
    private String remark;//备注
    private String creator;//操作人

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public Id8NameVO getOperationType() {
        return operationType;
    }

    public String getRemark() {
        return remark;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setOperationType(Id8NameVO operationType) {
        this.operationType = operationType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
