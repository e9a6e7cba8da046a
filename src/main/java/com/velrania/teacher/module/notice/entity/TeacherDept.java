/*
 * Serializable holder that pairs a department id with two int flags, marked by their comments as
 * adviser and manager indicators. It has only getters and setters.
 */
package com.velrania.teacher.module.notice.entity;

import java.io.Serializable;

public class TeacherDept implements Serializable{
    private String departmentId;// 部门 Id
    /**
     * Unlike SelectData's boolean flags these are ints; nothing here limits their range, so
     * callers compare the values themselves.
     */
    private int adviser;// 是否是辅导员
    private int manager;// 是否是管理员

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public int getAdviser() {
        return adviser;
    }

    public void setAdviser(int adviser) {
        this.adviser = adviser;
    }

    public int getManager() {
        return manager;
    }

    public void setManager(int manager) {
        this.manager = manager;
    }


}
