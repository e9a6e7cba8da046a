package com.velrania.user.module.contact.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable result that holds six int counters together with a list of ContactInfo entries. The
 * counter set is the same one ContactOtherInfo holds, and this class adds the list on top. Its
 * accessors only read and write fields, with no checks. Every count reads 0 until it is set, and
 * the list reads null until it is set.
 */
public class ContactHomeNet implements Serializable {

    /**
     * Counters default to 0 and are not checked against the size of the list below.
     */
    private int contacts_users_count;
    private int black_list_count;
    private int new_friend_count;
    private int follow_users_count;
    private int fans_users_count;
    private int class_count;

    /**
     * Stored and returned by reference, so the getter returns the same list the setter received.
     */
    private ArrayList<ContactInfo> contacts_users_list;

    public int getContacts_users_count() {
        return contacts_users_count;
    }

    public int getBlack_list_count() {
        return black_list_count;
    }

    public void setBlack_list_count(int black_list_count) {
        this.black_list_count = black_list_count;
    }

    public void setContacts_users_count(int contacts_users_count) {
        this.contacts_users_count = contacts_users_count;
    }

    public int getNew_friend_count() {
        return new_friend_count;
    }

    public void setNew_friend_count(int new_friend_count) {
        this.new_friend_count = new_friend_count;
    }

    public int getFollow_users_count() {
        return follow_users_count;
    }

    public void setFollow_users_count(int follow_users_count) {
        this.follow_users_count = follow_users_count;
    }

    public int getFans_users_count() {
        return fans_users_count;
    }

    public void setFans_users_count(int fans_users_count) {
        this.fans_users_count = fans_users_count;
    }

    public int getClass_count() {
        return class_count;
    }

    public void setClass_count(int class_count) {
        this.class_count = class_count;
    }

    public ArrayList<ContactInfo> getContacts_users_list() {
        return contacts_users_list;
    }

    public void setContacts_users_list(ArrayList<ContactInfo> contacts_users_list) {
        this.contacts_users_list = contacts_users_list;
    }

}
