package com.velrania.teacher.module.home.entity;

import java.io.Serializable;

/**
 * The chat account CREATE_HUANX_URL creates for a uid.
 */
public class HxInfo implements Serializable {
    private String userHxuid;

    private String userHxpwd;

    public String getUserHxuid() {
        return userHxuid;
    }

    public String getUserHxpwd() {
        return userHxpwd;
    }
}
