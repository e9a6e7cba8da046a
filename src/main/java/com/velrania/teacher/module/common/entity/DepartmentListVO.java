/*
 * Serializable holder pairing a list of DepartmentInfoVO entries with a string type; the setters
 * and getters store and hand back the same objects without checks.
 */
package com.velrania.teacher.module.common.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class DepartmentListVO implements Serializable {

    private ArrayList<DepartmentInfoVO> list;
    private String type;

    public ArrayList<DepartmentInfoVO> getList() {
        return list;
    }

    public String getType() {
        return type;
    }

    public void setList(ArrayList<DepartmentInfoVO> list) {
        this.list = list;
    }

    public void setType(String type) {
        this.type = type;
    }
}
