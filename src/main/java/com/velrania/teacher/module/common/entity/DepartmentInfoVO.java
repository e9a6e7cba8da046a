/*
 * Holds a department's id and name in fields named facultyId and facultyName, both read-only and
 * set only by deserialization.
 */
package com.velrania.teacher.module.common.entity;

import java.io.Serializable;

/**
 * 一个院系：院系选择页的一行。
 */
public class DepartmentInfoVO implements Serializable {

    private String facultyId;
    private String facultyName;

    public String getFacultyId() {
        return facultyId;
    }

    public String getFacultyName() {
        return facultyName;
    }
}
