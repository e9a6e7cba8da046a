/*
 * Holds one entry of an invite list: a user's id, avatar, name, school and role, plus two UI flags
 * for whether the user has been invited and whether the row is currently selected. The list
 * screens flip the selected flag on these objects in place. isMore reports the placeholder entry
 * described on the type field.
 */
package com.velrania.teacher.module.topic_invite.entity;

import java.io.Serializable;

public class InviterData implements Serializable {
    private String uid;
    private String avatar;
    private String userName;
    private String schoolName;
    private int roleType;
    private String type; // 值为"more"时 是"查看更多"的项
    private boolean isInvited; // 当前人是否已经被邀请
    /**
     * isSelected is changed directly by the list screens and rewritten by the fragment's uid
     * comparison, so it can differ between two objects that carry the same uid.
     */
    private boolean isSelected;

    public String getAvatar() {
        return avatar;
    }

    public int getRoleType() {
        return roleType;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isInvited() {
        return isInvited;
    }

    /**
     * Calling equals on the literal returns false, rather than throwing NullPointerException, when
     * type was never set.
     */
    public boolean isMore() {
        return "more".equals(type);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setInvited(boolean invited) {
        isInvited = invited;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
