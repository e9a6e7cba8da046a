/*
 * Holds the seven category counts of the contact home page as plain ints: blacklist, class,
 * contacts, fans, follows, groups and new friends. ContactHome carries one of these next to a
 * ContactInfo, and ContactHomeNet has the same seven counts under the same names, plus a contact
 * list.
 */
package com.velrania.teacher.module.contact.entity;

import java.io.Serializable;

/**
 * 联系人首页其他分类信息
 */
public class ContactOtherInfo implements Serializable {
    /**
     * Every count starts at 0, so an instance that was never filled reads as all categories empty;
     * no setter rejects a negative value.
     */
    private int blackListCount;
    private int classCount;
    private int contactsUsersCount;
    private int fansUsersCount;
    private int followUsersCount;
    private int groupCount;
    private int newFriendCount;

    public int getBlackListCount() {
        return blackListCount;
    }

    public int getClassCount() {
        return classCount;
    }

    public int getContactsUsersCount() {
        return contactsUsersCount;
    }

    public int getFansUsersCount() {
        return fansUsersCount;
    }

    public int getFollowUsersCount() {
        return followUsersCount;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public int getNewFriendCount() {
        return newFriendCount;
    }

    public void setBlackListCount(int blackListCount) {
        this.blackListCount = blackListCount;
    }

    public void setClassCount(int classCount) {
        this.classCount = classCount;
    }

    public void setContactsUsersCount(int contactsUsersCount) {
        this.contactsUsersCount = contactsUsersCount;
    }

    public void setFansUsersCount(int fansUsersCount) {
        this.fansUsersCount = fansUsersCount;
    }

    public void setFollowUsersCount(int followUsersCount) {
        this.followUsersCount = followUsersCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public void setNewFriendCount(int newFriendCount) {
        this.newFriendCount = newFriendCount;
    }
}
