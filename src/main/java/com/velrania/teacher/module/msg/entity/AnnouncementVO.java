package com.velrania.teacher.module.msg.entity;

import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.io.Serializable;

public class AnnouncementVO implements Serializable{

    private String id;
    private String title;
    private String content;
    private Id8NameVO creator;
    private String editTime;
    private boolean readNews;

    public String getContent() {
        return content;
    }

    public Id8NameVO getCreator() {
        return creator;
    }

    public String getEditTime() {
        return editTime;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isReadNews() {
        return readNews;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreator(Id8NameVO creator) {
        this.creator = creator;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReadNews(boolean readNews) {
        this.readNews = readNews;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
