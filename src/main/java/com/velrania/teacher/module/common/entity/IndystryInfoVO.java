/*
 * Holds a category name and its item_list of sub-entries.
 */
package com.velrania.teacher.module.common.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一个行业大类和它的细分行业。
 */
public class IndystryInfoVO implements Serializable {

    private String name;
    private ArrayList<IndystryInfoItemVO> item_list;

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object.
     */
    public ArrayList<IndystryInfoItemVO> getItem_list() {
        return item_list;
    }
}
