/*
 * Serializable holder for an account's safe email and safe mobile values together with
 * hasSafeEmail and hasSafeMobile flags. It only stores and returns them, and nothing here keeps a
 * flag in step with its string, so a caller can set hasSafeEmail true while safeEmail is null.
 */
package com.velrania.teacher.module.set.entity;

import java.io.Serializable;

public class CheckAccountBean implements Serializable {

    private String safeEmail;
    private String safeMobile;
    private boolean hasSafeEmail;
    private boolean hasSafeMobile;

    public String getSafeEmail() {
        return safeEmail;
    }

    public String getSafeMobile() {
        return safeMobile;
    }

    public boolean isHasSafeEmail() {
        return hasSafeEmail;
    }

    public boolean isHasSafeMobile() {
        return hasSafeMobile;
    }

    public void setHasSafeEmail(boolean hasSafeEmail) {
        this.hasSafeEmail = hasSafeEmail;
    }

    public void setHasSafeMobile(boolean hasSafeMobile) {
        this.hasSafeMobile = hasSafeMobile;
    }

    public void setSafeEmail(String safeEmail) {
        this.safeEmail = safeEmail;
    }

    public void setSafeMobile(String safeMobile) {
        this.safeMobile = safeMobile;
    }
}
