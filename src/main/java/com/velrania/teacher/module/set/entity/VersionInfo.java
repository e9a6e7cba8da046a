/*
 * Serializable holder for Android update details: the update text, an integer version code with
 * its display name, the download address, a force-update flag and an update-check flag. It only
 * stores and returns these values; no check relates the code to the name or requires an address.
 */
package com.velrania.teacher.module.set.entity;

import java.io.Serializable;

public class VersionInfo implements Serializable {

    // 更新内容文本
    private String      androidContent;
    // 安卓更新版本code
    private int         androidVersion;
    // 安卓更新版本name
    private String      androidVersionName;
    // 安卓更新地址
    private String      updateUrl;
    // 安卓强制更新开关
    private boolean     androidForceUpdate;
    // 安卓检测更新开关
    private boolean     androidAlert;

    public String getAndroidContent() {
        return androidContent;
    }

    /**
     * An int version code, kept apart from the text name in androidVersionName.
     */
    public int getAndroidVersion() {
        return androidVersion;
    }

    public String getAndroidVersionName() {
        return androidVersionName;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public boolean isAndroidAlert() {
        return androidAlert;
    }

    public boolean isAndroidForceUpdate() {
        return androidForceUpdate;
    }

    public void setAndroidAlert(boolean androidAlert) {
        this.androidAlert = androidAlert;
    }

    public void setAndroidContent(String androidContent) {
        this.androidContent = androidContent;
    }

    public void setAndroidForceUpdate(boolean androidForceUpdate) {
        this.androidForceUpdate = androidForceUpdate;
    }

    public void setAndroidVersion(int androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setAndroidVersionName(String androidVersionName) {
        this.androidVersionName = androidVersionName;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }
}
