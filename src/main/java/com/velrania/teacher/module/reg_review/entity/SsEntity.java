/*
 * Holds a named, titled group with an int type, a parent list of Id8NameVO entries and a child
 * list of Id8NameListObj entries. Both lists are stored and returned as given, with no link
 * enforced between parents and children. The type stays 0 when never set.
 */
package com.velrania.teacher.module.reg_review.entity;

import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;

import java.io.Serializable;
import java.util.List;

/**
 * 所有列表
 *
 */
public class SsEntity implements Serializable {

    private String name;

    private int type;

    private String title;

    private List<Id8NameListObj> childList;

    private List<Id8NameVO> parentList;


    public List<Id8NameListObj> getChildList() {
        return childList;
    }

    public String getName() {
        return name;
    }

    public List<Id8NameVO> getParentList() {
        return parentList;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setChildList(List<Id8NameListObj> childList) {
        this.childList = childList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentList(List<Id8NameVO> parentList) {
        this.parentList = parentList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
