/*
 * One row of a day's detail list: the detail screen builds a clock-in row tagged "上" and a
 * clock-out row tagged "下" from a SignCalender and hands the list to its adapter.
 */
package com.velrania.teacher.module.sign_statistics.bean;

import java.io.Serializable;

public class SignDetailEntity implements Serializable{
    private String tag;
    private String time;
    private String address;
    /**
     * Copied from the clock-in or clock-out status code. A clock-out row for a status-2 day other
     * than today gets 9 instead.
     */
    private int statue;
    private String reason;
    private String clockInDevice;

    public String getAddress() {
        return address;
    }

    public String getClockInDevice() {
        return clockInDevice;
    }

    public String getReason() {
        return reason;
    }

    public int getStatue() {
        return statue;
    }

    public String getTag() {
        return tag;
    }

    public String getTime() {
        return time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setClockInDevice(String clockInDevice) {
        this.clockInDevice = clockInDevice;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
