/*
 * Serializable holder pairing a list of GradeInfoVO entries with a string type; the setters and
 * getters store and hand back the same objects without checks.
 */
package com.velrania.teacher.module.common.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class GradeListVO implements Serializable {

    private ArrayList<GradeInfoVO> list;
    private String type;

    public ArrayList<GradeInfoVO> getList() {
        return list;
    }

    public String getType() {
        return type;
    }

    public void setList(ArrayList<GradeInfoVO> list) {
        this.list = list;
    }

    public void setType(String type) {
        this.type = type;
    }
}
