/*
 * Serializable record of one startup ad, holding its id, name, image url, jump link and type, plus
 * three display counters. It has plain accessors and no logic. The counters are ints that default
 * to 0, and nothing in this class compares them or enforces a limit.
 */
package com.velrania.teacher.module.home.entity;

import java.io.Serializable;

public class StartAdNewBean implements Serializable {

    private String id;

    private String name;

    /**
     * This and the two other count fields are independent; no code here keeps them consistent.
     */
    private int showNum;

    private int todayShowNum;

    private String url;

    private String jumpLink;

    /**
     * An int code that defaults to 0 when unset; the class does not interpret it.
     */
    private int jumpType;

    private int myTodayShowNum;

    public String getId() {
        return id;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public int getJumpType() {
        return jumpType;
    }

    public int getMyTodayShowNum() {
        return myTodayShowNum;
    }

    public String getName() {
        return name;
    }

    public int getShowNum() {
        return showNum;
    }

    public int getTodayShowNum() {
        return todayShowNum;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setMyTodayShowNum(int myTodayShowNum) {
        this.myTodayShowNum = myTodayShowNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public void setTodayShowNum(int todayShowNum) {
        this.todayShowNum = todayShowNum;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
