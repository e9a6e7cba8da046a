/*
 * Serializable version record. androidVersion is an integer that the about screen compares with
 * the installed version code, androidContent is the text shown in the update dialog, updateUrl is
 * where the new package is downloaded from, and androidAlert is a flag. The setters store values
 * as given.
 */
package com.velrania.user.module.set.entity;

import java.io.Serializable;

public class VersionInfo implements Serializable{

    /**
     * androidAlert : true
     * androidVersion : 6
     * updateUrl : 更新的url
     * androidContent : 更新内容
     */

    private boolean androidAlert;
    private String androidContent;
    private int androidVersion;
    private String updateUrl;

    public boolean isAndroidAlert() {
        return androidAlert;
    }

    public void setAndroidAlert(boolean androidAlert) {
        this.androidAlert = androidAlert;
    }

    public String getAndroidContent() {
        return androidContent;
    }

    public void setAndroidContent(String androidContent) {
        this.androidContent = androidContent;
    }

    public int getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(int androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }
}
