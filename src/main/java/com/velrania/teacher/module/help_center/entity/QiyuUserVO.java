/*
 * Holds the current user's uid, name, mobile, email, type and school as read-only strings. Unlike
 * the other entities here it is not Serializable, so it cannot be put into an Intent or Bundle as
 * a Serializable extra.
 */
package com.velrania.teacher.module.help_center.entity;

/**
 * 在线客服（七鱼）里显示的当前用户：uid、姓名、手机、邮箱、身份和学校。
 */
public class QiyuUserVO {

    private String uid;
    private String name;
    private String mobile;
    private String email;
    private String type;
    private String school;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getType() {
        return type;
    }

    public String getSchool() {
        return school;
    }
}
