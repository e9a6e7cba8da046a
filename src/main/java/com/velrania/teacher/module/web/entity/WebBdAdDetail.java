/*
 * Ad detail record holding author, school, role, type, time, summary, content and image paths. It
 * declares no accessors, so its values are reached only by handling the whole object.
 */
package com.velrania.teacher.module.web.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 邦地广告详情：整体转成 json 交给页面的 renderingHtml 渲染
 */

public class WebBdAdDetail implements Serializable {

    private String advertisementId;
    private String uid;
    private String userName;
    private String avatar;
    private String schoolName;
    private int roleType;
    private String type;
    private String time;
    private String briefly;
    private String content;
    private List<String> imgPath;
}
