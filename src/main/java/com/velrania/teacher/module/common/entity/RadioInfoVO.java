/*
 * Serializable key and value pair with a title flag and an integer partner-school value; three
 * constructors each set key and value plus at most one of the other two fields.
 */
package com.velrania.teacher.module.common.entity;

import java.io.Serializable;

public class RadioInfoVO implements Serializable {

    /**
     * Leaves isTitle false and partnerSchool 0.
     */
    public RadioInfoVO(String key, String value) {
        this.key = key;
        this.value = value;
    }

    private boolean isTitle;
    private String key;
    private String value;
    private int partnerSchool;

    public String getKey() {
        return key;
    }

    public int getPartnerSchool() {
        return partnerSchool;
    }

    public String getValue() {
        return value;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPartnerSchool(int partnerSchool) {
        this.partnerSchool = partnerSchool;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public RadioInfoVO(String key, String value, boolean isTitle) {
        this.key = key;
        this.value = value;
        this.isTitle = isTitle;
    }

    /**
     * Sets partnerSchool only; isTitle stays false, and the three-argument boolean form does the
     * reverse.
     */
    public RadioInfoVO(String key, String value, int partnerSchool) {
        this.key = key;
        this.value = value;
        this.partnerSchool = partnerSchool;
    }
}
