/*
 * Serializable node of a hierarchy of units, per its field comments colleges, majors and classes.
 * It links upward by pid and downward by childDep, and carries flags for selectability, role and
 * selection state.
 */
package com.velrania.teacher.module.notice.entity;

import java.io.Serializable;
import java.util.List;

public class SelectData implements Serializable, Cloneable{
    private String pid; // 父id
    private String id; // 学生   班级  专业 学院、学校Id
    private String name; // 名称
    private int type;// 类型 4:班级   2:专业   1:学院
    private boolean selectAble; // 是否可选
    private boolean adviser; // 是否辅导员
    private boolean manager; // 是否管理员
    private boolean student; //是否学生
    private List<SelectData> childDep; // 下级机构
    /**
     * The delete dialog in SelectedMangerListAdapter writes the negation of this value back to
     * SelectDataCache.
     */
    private boolean isSelected; // 是否选中
    private int leve;

    /**
     * Object.clone makes a shallow copy: the clone shares the same childDep list object, so a
     * change to the children through one copy shows in the other.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {

        return super.clone();
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelectAble() {
        return selectAble;
    }

    public void setSelectAble(boolean selectAble) {
        this.selectAble = selectAble;
    }

    public List<SelectData> getChildDep() {
        return childDep;
    }

    public void setChildDep(List<SelectData> childDep) {
        this.childDep = childDep;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isAdviser() {
        return adviser;
    }

    public void setAdviser(boolean adviser) {
        this.adviser = adviser;
    }

    public boolean isStudent() {
        return student;
    }

    public void setStudent(boolean student) {
        this.student = student;
    }

    public boolean isManager() {
        return manager;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }
}
