/*
 * Serializable list entry shared by system and activity messages. Which of id or url gets used
 * depends on the list kind, so a caller must not assume both are set. Title, summary, cover image
 * and edit time are display strings read through getters only.
 */
package com.velrania.teacher.module.msg.entity;

import java.io.Serializable;

/**
 * 系统/活动消息列表的一条：系统消息按 id 打开详情，活动消息打开 url。
 */
public class SystemMsgVO implements Serializable {

    private String id;
    private String title;
    private String summary;
    private String coverImgUrl;
    private String editTime;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public String getEditTime() {
        return editTime;
    }

    public String getUrl() {
        return url;
    }
}
