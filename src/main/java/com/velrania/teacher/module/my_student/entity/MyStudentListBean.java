/*
 * Serializable result that groups students as joined, unjoined and unactivated: joined students as
 * full MyStudentBean objects, the other two groups only as strings, each group with its own count.
 */
package com.velrania.teacher.module.my_student.entity;

import java.io.Serializable;
import java.util.List;

public class MyStudentListBean implements Serializable{

    /**
     * The counts are separate ints and nothing here ties them to the list sizes; an unset count
     * reads 0.
     */
    private int joinCount;
    private int unjoinCount;
    private int unactivateCount;
    /**
     * Null until setJoinStudentList runs; the getter returns this same list.
     */
    private List<MyStudentBean> joinStudentList;
    /**
     * Unlike joinStudentList, this list and unactivateStudents hold plain strings, not student
     * beans.
     */
    private List<String> unjoinStudents;
    private List<String> unactivateStudents;

    public MyStudentListBean() {
    }

    public int getJoinCount() {
        return joinCount;
    }

    public List<MyStudentBean> getJoinStudentList() {
        return joinStudentList;
    }

    public int getUnactivateCount() {
        return unactivateCount;
    }

    public List<String> getUnactivateStudents() {
        return unactivateStudents;
    }

    public int getUnjoinCount() {
        return unjoinCount;
    }

    public List<String> getUnjoinStudents() {
        return unjoinStudents;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public void setJoinStudentList(List<MyStudentBean> joinStudentList) {
        this.joinStudentList = joinStudentList;
    }

    public void setUnactivateCount(int unactivateCount) {
        this.unactivateCount = unactivateCount;
    }

    public void setUnactivateStudents(List<String> unactivateStudents) {
        this.unactivateStudents = unactivateStudents;
    }

    public void setUnjoinCount(int unjoinCount) {
        this.unjoinCount = unjoinCount;
    }

    public void setUnjoinStudents(List<String> unjoinStudents) {
        this.unjoinStudents = unjoinStudents;
    }
}
