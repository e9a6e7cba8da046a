/*
 * Serializable pair of an int state and an address string, which stay 0 and null until they are
 * set.
 */
package com.velrania.teacher.module.sign.entity;

import java.io.Serializable;

public class LocaitonState8Address implements Serializable{
    private int locaitonState;
    private String address;

    public String getAddress() {
        return address;
    }

    public int getLocaitonState() {
        return locaitonState;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLocaitonState(int locaitonState) {
        this.locaitonState = locaitonState;
    }
}
