/*
 * Holds a grade's id and display name as strings; no setters exist, so they come only from
 * deserialization.
 */
package com.velrania.teacher.module.common.entity;

import java.io.Serializable;

/**
 * 一个年级（入学年份）：年级选择页的一行。
 */
public class GradeInfoVO implements Serializable {

    private String gradeId;
    private String gradeName;

    public String getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }
}
