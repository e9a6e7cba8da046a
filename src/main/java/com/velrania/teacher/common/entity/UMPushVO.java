/*
 * Serializable holder for one push message: an int type code, a title, a plain body, a highlighted
 * body, a list of args and a string-to-string map of extra values. Each field has a plain getter
 * and setter. isShowLightContent is the only derived value.
 */
package com.velrania.teacher.common.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class UMPushVO implements Serializable {
    /**
     * Plain int with no range check; it reads 0 until setMessageType is called.
     */
    private int messageType;

    private String messageBody;

    private String messageLightBody;

    private String messageTitle; // 消息标题

    private List<String> args;

    private Map<String, String> messageSpare;

    public List<String> getArgs() {
        return args;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public String getMessageLightBody() {
        return messageLightBody;
    }

    public Map<String, String> getMessageSpare() {
        return messageSpare;
    }

    //是否需要亮显内容
    public boolean isShowLightContent() {
        // Depends only on args, not on messageLightBody: a one-element list gives true, while null
        // or an empty list gives false.
        return args != null && args.size() > 0;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setArgs(List<String> args) {
        this.args = args;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public void setMessageLightBody(String messageLightBody) {
        this.messageLightBody = messageLightBody;
    }

    public void setMessageSpare(Map<String, String> messageSpare) {
        this.messageSpare = messageSpare;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
