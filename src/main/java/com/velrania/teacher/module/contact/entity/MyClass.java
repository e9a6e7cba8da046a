/*
 * Holds one class entry as four read-only strings. studentCount is text rather than a number, so
 * it is shown as given and must be parsed before any arithmetic.
 */
package com.velrania.teacher.module.contact.entity;

import java.io.Serializable;

/**
 * 我的班级列表的一项：班级 id、班级名、学校名和人数（显示用的文字）。
 */
public class MyClass implements Serializable {

    private String classId;
    private String className;
    private String schoolName;
    private String studentCount;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getStudentCount() {
        return studentCount;
    }
}
