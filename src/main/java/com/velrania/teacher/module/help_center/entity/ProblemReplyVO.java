/*
 * Serializable holder for one reply: its text, a list of image strings, the replier, a head image
 * string and a reply time. Setters store the given references as they are and getters return them,
 * with no checks.
 */
package com.velrania.teacher.module.help_center.entity;

import java.io.Serializable;
import java.util.List;

public class ProblemReplyVO implements Serializable {
    private String content;
    private String headUrl;
    /**
     * The list passed to setImages is kept by reference, so later changes by the caller show up
     * here.
     */
    private List<String> images;
    private String replier;
    /**
     * The time is kept as a String, so nothing here parses or checks its format.
     */
    private String replyTime;

    public String getContent() {
        return content;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public List<String> getImages() {
        return images;
    }

    public String getReplier() {
        return replier;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setReplier(String replier) {
        this.replier = replier;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }
}
