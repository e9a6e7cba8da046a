/*
 * Serializable holder for one announcement attachment's file name and download path. Both values
 * are read through getters only.
 */
package com.velrania.teacher.module.msg.entity;

import java.io.Serializable;

/**
 * 公告附件：文件名（带后缀，决定列表里的图标）和下载地址。
 */
public class FileAttVO implements Serializable {

    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
