/*
 * Serializable pair of an unactivated student count and the unactivated students as a list of
 * strings.
 */
package com.velrania.teacher.module.my_student.entity;

import java.io.Serializable;
import java.util.List;

public class UnactivateCountBean implements Serializable {

    /**
     * A boxed Integer, so it is null until set, unlike MyStudentListBean's int unactivateCount.
     */
    private Integer unactivateCount;
    private List<String> unactivateStudents;

    public UnactivateCountBean() {
    }

    public Integer getUnactivateCount() {
        return unactivateCount;
    }

    public List<String> getUnactivateStudents() {
        return unactivateStudents;
    }

    public void setUnactivateCount(Integer unactivateCount) {
        this.unactivateCount = unactivateCount;
    }

    public void setUnactivateStudents(List<String> unactivateStudents) {
        this.unactivateStudents = unactivateStudents;
    }
}
