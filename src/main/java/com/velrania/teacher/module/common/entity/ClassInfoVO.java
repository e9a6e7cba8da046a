/*
 * Pairs a class id with its display name; there are no setters, so both arrive only through
 * deserialization.
 */
package com.velrania.teacher.module.common.entity;

import java.io.Serializable;

/**
 * 一个班级：班级选择页的一行。
 */
public class ClassInfoVO implements Serializable {

    private String classId;
    private String className;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }
}
