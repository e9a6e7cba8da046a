/*
 * Serializable pair of a specialty id and a specialty name, both strings, with plain getters and
 * setters and no validation; both fields stay null until set.
 */
package com.velrania.teacher.module.common.entity;

import java.io.Serializable;

public class MajorInfoVO implements Serializable {

    private String specialtyId;
    private String specialtyName;

    public String getSpecialtyId() {
        return specialtyId;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public void setSpecialtyId(String specialtyId) {
        this.specialtyId = specialtyId;
    }

    public void setSpecialtyName(String specialtyName) {
        this.specialtyName = specialtyName;
    }
}
