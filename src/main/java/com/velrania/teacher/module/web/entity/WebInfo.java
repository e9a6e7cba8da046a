/*
 * Mutable description of a web page to show, holding a title, a url and an html content string.
 * Each value is set and read on its own. Which one takes effect when both url and content are set
 * is decided by the code that reads this object.
 */
package com.velrania.teacher.module.web.entity;

import java.io.Serializable;

/**
 * WebActivity 要打开的页面：有 url 时加载 url，否则显示 content（html），title 为空时不改标题
 */

public class WebInfo implements Serializable {

    private String title;
    private String url;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
