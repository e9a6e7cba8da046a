/*
 * Serializable record of one student, with name, avatar, ids and class name plus a list of
 * PlanDetailBean entries; it has accessors only.
 */
package com.velrania.teacher.module.my_student.entity;

import java.io.Serializable;
import java.util.List;

public class MyStudentEntity implements Serializable {
    private String personId;
    private String avatar;
    private String name;
    private String imUid;
    /**
     * An int here, so it reads 0 when never set, unlike the String studentId of MyStudentBean.
     */
    private int studentId;
    private String sid;
    private String klassName;
    /**
     * Null until setProListInfoEntityList runs; nothing here creates an empty list.
     */
    private List<PlanDetailBean> proListInfoEntityList;

    public MyStudentEntity() {
    }

    public String getAvatar() {
        return avatar;
    }

    public String getImUid() {
        return imUid;
    }

    public String getKlassName() {
        return klassName;
    }

    public String getName() {
        return name;
    }

    public String getPersonId() {
        return personId;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show in this entity.
     */
    public List<PlanDetailBean> getProListInfoEntityList() {
        return proListInfoEntityList;
    }

    public String getSid() {
        return sid;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setImUid(String imUid) {
        this.imUid = imUid;
    }

    public void setKlassName(String klassName) {
        this.klassName = klassName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setProListInfoEntityList(List<PlanDetailBean> proListInfoEntityList) {
        this.proListInfoEntityList = proListInfoEntityList;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }
}
