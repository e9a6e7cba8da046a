// Stand-in for domain.WsImBean of the app's websocket EaseUI fork (EaseUI ships as source, no artifact):
// one chat message, with its sender.
package com.hyphenate.easeui.domain;

public class WsImBean {

    private String fromId;
    private String fromName;
    private String headUrl;
    private String content;

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
