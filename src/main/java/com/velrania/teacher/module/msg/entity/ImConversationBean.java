package com.velrania.teacher.module.msg.entity;

import java.io.Serializable;

public class ImConversationBean implements Serializable {

    private String friendId;
    private int conversationType;
    private String conversationName;
    private String headUrl;
    private String content;
    private String fromName;
    private String createTime;
    private String dateStr;
    private int creatorType;//创建者类型
    private String type;
    private boolean unReadFlag;
    private String conversationId;

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setCreatorType(int creatorType) {
        this.creatorType = creatorType;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public void setUnReadFlag(boolean unReadFlag) {
        this.unReadFlag = unReadFlag;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getFriendId() {
        return friendId;
    }

    public String getFromName() {
        return fromName;
    }

    public int getCreatorType() {
        return creatorType;
    }

    public String getConversationName() {
        return conversationName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getType() {
        return type;
    }

    public int getConversationType() {
        return conversationType;
    }

    public boolean getUnReadFlag() {
        return unReadFlag;
    }
}
