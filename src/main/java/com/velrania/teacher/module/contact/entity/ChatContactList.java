/*
 * Carries one page of a contact listing that has two separate lists, fans and follows, along with
 * a count and the current and last page numbers.
 */
package com.velrania.teacher.module.contact.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ChatContactList implements Serializable{
    private int count;
    /**
     * Both lists stay null until set, so readers need a null check before iterating.
     */
    private ArrayList<ChatFansContact> fansList;
    private ArrayList<ChatFollowContact> followList;
    /**
     * page and maxPage are returned as stored; nothing here checks that page is at most maxPage or
     * that count matches either list's size.
     */
    private int maxPage;
    private int page;


    public int getCount() {
        return count;
    }

    public ArrayList<ChatFansContact> getFansList() {
        return fansList;
    }

    public ArrayList<ChatFollowContact> getFollowList() {
        return followList;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public int getPage() {
        return page;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFansList(ArrayList<ChatFansContact> fansList) {
        this.fansList = fansList;
    }

    public void setFollowList(ArrayList<ChatFollowContact> followList) {
        this.followList = followList;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
