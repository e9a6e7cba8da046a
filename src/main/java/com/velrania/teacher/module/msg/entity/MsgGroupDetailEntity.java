/*
 * Serializable holder for one group-chat member's user id, display name and avatar. It exposes
 * getters only, so whatever fills it must set the fields directly.
 */
package com.velrania.teacher.module.msg.entity;

import java.io.Serializable;

/**
 * 群聊成员：用户id（点击打开其个人页）、名称和头像。
 */
public class MsgGroupDetailEntity implements Serializable {

    private String uid;
    private String name;
    private String headPic;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getHeadPic() {
        return headPic;
    }
}
