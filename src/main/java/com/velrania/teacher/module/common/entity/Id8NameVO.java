/*
 * Serializable node holding an id and name plus parent fields, a selection flag, an integer
 * partner marker, a free string payload and a nested list of the same type, so values can form a
 * tree of any depth.
 */
package com.velrania.teacher.module.common.entity;

import java.io.Serializable;
import java.util.List;

public class Id8NameVO implements Serializable {

    private String id;
    private String name;
    private String parentName;
    private String pid;
    private boolean selected;
    private int isPartner;
    private String data;
    /**
     * Nested entries of this same type; stays null unless setList is called.
     */
    private List<Id8NameVO> list;

    public Id8NameVO() {
    }

    public String getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public int getIsPartner() {
        return isPartner;
    }

    public List<Id8NameVO> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getParentName() {
        return parentName;
    }

    public String getPid() {
        return pid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPartner(int isPartner) {
        this.isPartner = isPartner;
    }

    public void setList(List<Id8NameVO> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Sets only id and name; selected starts false and isPartner zero, as with the no-argument
     * constructor.
     */
    public Id8NameVO(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
