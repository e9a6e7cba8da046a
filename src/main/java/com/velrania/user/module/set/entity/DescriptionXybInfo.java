/*
 * Serializable holder for a single description_xyb text value, read and written through its getter
 * and setter.
 */
package com.velrania.user.module.set.entity;

import java.io.Serializable;

public class DescriptionXybInfo implements Serializable{
    /**
     * description_xyb : 描述
     */

    private String description_xyb;

    public String getDescription_xyb() {
        return description_xyb;
    }

    public void setDescription_xyb(String description_xyb) {
        this.description_xyb = description_xyb;
    }
}
