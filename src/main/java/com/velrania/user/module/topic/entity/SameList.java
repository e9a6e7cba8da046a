/*
 * Serializable wrapper around a list of InviterData, kept by reference and null until setList is
 * called.
 */
package com.velrania.user.module.topic.entity;

import java.io.Serializable;
import java.util.List;

public class SameList implements Serializable{
    private List<InviterData> list;


    public List<InviterData> getList() {
        return list;
    }

    public void setList(List<InviterData> list) {
        this.list = list;
    }

}
