/*
 * Holds only a read-only name string for one entry of an item_list.
 */
package com.velrania.teacher.module.common.entity;

import java.io.Serializable;

/**
 * 一个细分行业。
 */
public class IndystryInfoItemVO implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
