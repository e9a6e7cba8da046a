package com.velrania.teacher.module.home.entity;

import java.io.Serializable;

/**
 * One work tile from MENU_SETTING: code picks the screen WorkAdapter opens, icon is loaded by URL
 * with resourceId as its placeholder and error image.
 */
public class WorkBean implements Serializable {
    private String code;

    private String name;

    private String icon;

    private int resourceId;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getResourceId() {
        return resourceId;
    }
}
