/*
 * Holds an int icon value, a title and a number for one header entry; all three are given through
 * the only constructor and can be changed later through setters.
 */
package com.velrania.teacher.module.contact.entity;

import java.io.Serializable;

public class ChatContactsHeader implements Serializable {
    private int num;
    private int resIcon;
    private String title;

    /**
     * Arguments come in the order icon, title, number, which differs from the field order, and a
     * call that swaps the two ints still compiles.
     */
    public ChatContactsHeader(int resIcon, String title, int num) {
        this.resIcon = resIcon;
        this.title = title;
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public int getResIcon() {
        return resIcon;
    }

    public String getTitle() {
        return title;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
