/*
 * Serializable record of one school year: its schoolYear label, a schoolTermId and the
 * MyStudentTermChildBean terms under it.
 */
package com.velrania.teacher.module.my_student.entity;

import java.io.Serializable;
import java.util.List;

public class MyStudentTermBean implements Serializable {
    private String schoolYear;
    /**
     * One id beside the schoolTerms list; nothing here checks that the list contains it.
     */
    private String schoolTermId;
    /**
     * Each entry can hold its own sons, so this list is the root of a tree.
     */
    private List<MyStudentTermChildBean> schoolTerms;

    public String getSchoolTermId() {
        return schoolTermId;
    }

    public List<MyStudentTermChildBean> getSchoolTerms() {
        return schoolTerms;
    }

    public String getSchoolYear() {
        return schoolYear;
    }

    public void setSchoolTermId(String schoolTermId) {
        this.schoolTermId = schoolTermId;
    }

    public void setSchoolTerms(List<MyStudentTermChildBean> schoolTerms) {
        this.schoolTerms = schoolTerms;
    }

    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }
}
