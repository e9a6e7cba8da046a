/*
 * Carries one appsecret string; with no setter or constructor, it is only filled by
 * deserialization.
 */
package com.velrania.teacher.module.common.entity;

import java.io.Serializable;

/**
 * APP_SECRET_URL 的数据：发给本设备的 appsecret。
 */
public class AppSecretVO implements Serializable {
    private String appsecret;

    public String getAppsecret() {
        return appsecret;
    }
}
