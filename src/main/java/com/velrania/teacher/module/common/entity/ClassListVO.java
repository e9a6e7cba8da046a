/*
 * Serializable holder pairing a list of ClassInfoVO entries with a string type; the setters and
 * getters store and hand back the same objects without checks.
 */
package com.velrania.teacher.module.common.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassListVO implements Serializable {

    private ArrayList<ClassInfoVO> list;
    private String type;

    public ArrayList<ClassInfoVO> getList() {
        return list;
    }

    public String getType() {
        return type;
    }

    public void setList(ArrayList<ClassInfoVO> list) {
        this.list = list;
    }

    public void setType(String type) {
        this.type = type;
    }
}
