/*
 * Serializable display item made of an icon, a title and content.
 */
package com.velrania.teacher.module.my_student.entity;

import java.io.Serializable;

/**
 * @description 项目日志/公共模板展示类
 */
public class ProjectItemBean implements Serializable {
    /**
     * An int, so it reads 0 until setResIcon runs.
     */
    private int resIcon;
    private String title;
    private String content;

    public ProjectItemBean() {
    }

    public String getContent() {
        return content;
    }

    public int getResIcon() {
        return resIcon;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
