package com.velrania.teacher.module.msg.entity;

import java.io.Serializable;

public class PracticeMsgVO implements Serializable{
    /**
     * id": 热点编号 ,
     "title": 热点标题 ,
     "content": 热点内容 ,
     "remindType（枚举）": 预警类型 ,
     "editTime": 热点编辑时间 ,
     "dataId": 数据主键 ,
     */

    private String id;
    private String title;
    private String content;
    private String remindType;
    private String editTime;
    private String dataId;

    public String getContent() {
        return content;
    }

    public String getDataId() {
        return dataId;
    }

    public String getEditTime() {
        return editTime;
    }

    public String getId() {
        return id;
    }

    public String getRemindType() {
        return remindType;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
