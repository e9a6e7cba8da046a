/*
 * Serializable pair of an unjoined student count and the unjoined students as a list of strings.
 */
package com.velrania.teacher.module.my_student.entity;

import java.io.Serializable;
import java.util.List;

public class UnjoinCountBean implements Serializable {

    /**
     * A boxed Integer that stays null until set; MyStudentListBean carries the same pair as an int
     * count and a list.
     */
    private Integer unjoinCount;
    private List<String> unjoinStudents;

    public UnjoinCountBean() {
    }

    public Integer getUnjoinCount() {
        return unjoinCount;
    }

    public List<String> getUnjoinStudents() {
        return unjoinStudents;
    }

    public void setUnjoinCount(Integer unjoinCount) {
        this.unjoinCount = unjoinCount;
    }

    public void setUnjoinStudents(List<String> unjoinStudents) {
        this.unjoinStudents = unjoinStudents;
    }
}
