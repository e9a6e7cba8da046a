/*
 * One policy term: a display name and the url of its document, both exposed through getters only.
 */
package com.velrania.user.module.insurance.entity;

import java.io.Serializable;

/**
 * 保险条款：名称和条款文件（PDF）的地址。
 */
public class InsCaseEntity implements Serializable {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
