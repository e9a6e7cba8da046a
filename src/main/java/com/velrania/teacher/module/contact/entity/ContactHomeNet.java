/*
 * Carries the contact home data in one object: seven int counts (blacklist, class, contacts, fans,
 * follows, groups, new friends) and a list of ContactInfo contacts. The counts match
 * ContactOtherInfo field for field, so a ContactOtherInfo can be filled from this object by
 * copying each count, and each list item is the same type that ContactHome holds singly.
 */
package com.velrania.teacher.module.contact.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactHomeNet implements Serializable {
    private int blackListCount;
    private int classCount;
    /**
     * Stored separately from contactsUsersList; nothing here keeps it equal to the list's size.
     */
    private int contactsUsersCount;
    /**
     * Null until set; the getter returns the stored list itself, so changes made through it show
     * up in this object.
     */
    private ArrayList<ContactInfo> contactsUsersList;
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

    public ArrayList<ContactInfo> getContactsUsersList() {
        return contactsUsersList;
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

    public void setContactsUsersList(ArrayList<ContactInfo> contactsUsersList) {
        this.contactsUsersList = contactsUsersList;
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
