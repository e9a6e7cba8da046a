/*
 * Describes one option in a radio list: a key, a value, and optionally a title flag or a
 * partner-school number. Each constructor sets key and value plus at most one extra field. The
 * other extras stay at false or 0.
 */
package com.velrania.user.module.common.entity;

import java.io.Serializable;

public class RadioInfo implements Serializable {

    private String key;
    private String value;
    /**
     * 0 unless set through the third constructor or the setter.
     */
    private int partnerSchool;
    /**
     * False unless set through the second constructor or setTitle.
     */
    private boolean isTitle;

    public RadioInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public RadioInfo(String key, String value, boolean isTitle) {
        this.key = key;
        this.value = value;
        this.isTitle = isTitle;
    }

    public RadioInfo(String key, String value, int partnerSchool) {
        this.key = key;
        this.value = value;
        this.partnerSchool = partnerSchool;
    }

    public int getPartnerSchool() {
        return partnerSchool;
    }

    public void setPartnerSchool(int partnerSchool) {
        this.partnerSchool = partnerSchool;
    }

    public boolean isTitle() {
        return isTitle;
    }

    /**
     * Writes isTitle; the setter name drops the "is" prefix.
     */
    public void setTitle(boolean title) {
        isTitle = title;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
