/*
 * Serializable school record of a string id and name plus an integer isPartner marker, which reads
 * 0 when never set; the getters and setters only store and return values.
 */
package com.velrania.teacher.module.common.entity;

import java.io.Serializable;

public class SchoolInfoVO implements Serializable {

    private int isPartner;
    private String schoolId;
    private String schoolName;

    public int getIsPartner() {
        return isPartner;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setIsPartner(int isPartner) {
        this.isPartner = isPartner;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
