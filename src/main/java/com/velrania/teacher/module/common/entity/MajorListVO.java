/*
 * Serializable holder pairing a list of MajorInfoVO entries with a string type; the setters and
 * getters store and hand back the same objects without checks.
 */
package com.velrania.teacher.module.common.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class MajorListVO implements Serializable {

    private ArrayList<MajorInfoVO> list;
    private String type;

    public ArrayList<MajorInfoVO> getList() {
        return list;
    }

    public String getType() {
        return type;
    }

    public void setList(ArrayList<MajorInfoVO> list) {
        this.list = list;
    }

    public void setType(String type) {
        this.type = type;
    }
}
