/*
 * Serializable holder for one system message detail: title, time and content. All three are plain
 * strings, so the time is never parsed and the HTML is never checked here.
 */
package com.velrania.teacher.module.msg.entity;

import java.io.Serializable;

/**
 * 系统消息详情：标题、时间和 HTML 正文。
 */
public class SystemMsgDetailVO implements Serializable {

    private String title;
    private String time;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
