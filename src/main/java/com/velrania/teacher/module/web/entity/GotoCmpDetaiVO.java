/*
 * Serializable holder for one enterprise id, read and written only through its getter and setter.
 */
package com.velrania.teacher.module.web.entity;

import java.io.Serializable;

/**
 * 公司详情
 */

public class GotoCmpDetaiVO implements Serializable {
    private String enterprisesId;

    public String getEnterprisesId() {
        return enterprisesId;
    }

    public void setEnterprisesId(String enterprisesId) {
        this.enterprisesId = enterprisesId;
    }
}
