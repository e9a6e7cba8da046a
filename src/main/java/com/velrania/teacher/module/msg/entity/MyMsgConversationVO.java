package com.velrania.teacher.module.msg.entity;

import java.io.Serializable;

public class MyMsgConversationVO implements Serializable {

    private AppConversationVO appConversation;
    private ImConversationBean emConversation;
    private int type;
    private long lastTime;

    public AppConversationVO getAppConversation() {
        return appConversation;
    }

    public ImConversationBean getEmConversation() {
        return emConversation;
    }

    public long getLastTime() {
        return lastTime;
    }

    public int getType() {
        return type;
    }

    public void setAppConversation(AppConversationVO appConversation) {
        this.appConversation = appConversation;
    }

    public void setEmConversation(ImConversationBean emConversation) {
        this.emConversation = emConversation;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setType(int type) {
        this.type = type;
    }
}
