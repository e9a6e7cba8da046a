/*
 * Bundles a single ContactInfo, a ContactOtherInfo of category counts and an int type into one
 * serializable object; each reference stays null until its setter runs, so readers must check the
 * one they use.
 */
package com.velrania.teacher.module.contact.entity;

import java.io.Serializable;

/**
 * 联系人首页
 */
public class ContactHome implements Serializable {
    private ContactInfo contactInfo;
    private ContactOtherInfo contactOtherInfo;
    /**
     * Defaults to 0, and nothing here ties its value to which of the two references is set.
     */
    private int type;

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public ContactOtherInfo getContactOtherInfo() {
        return contactOtherInfo;
    }

    public int getType() {
        return type;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setContactOtherInfo(ContactOtherInfo contactOtherInfo) {
        this.contactOtherInfo = contactOtherInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

}
