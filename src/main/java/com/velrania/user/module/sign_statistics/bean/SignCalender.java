/*
 * Serializable record of one day's attendance. For both clock-in and clock-out it keeps the time,
 * the place, a numeric status with its text description, and the device used. It also keeps the
 * internship time gained, split into hours and minutes, and an overall status. The class only has
 * getters and setters, with no checks or conversions.
 */
package com.velrania.user.module.sign_statistics.bean;

import java.io.Serializable;

public class SignCalender implements Serializable{
    /**
     * 时间
     */
    private String clock_date;
    /**
     * 上班签到时间
     */
    private String clock_in_time;
    /**
     * 上班签到地点
     */
    private String clock_in_address;
    /**
     * 上班签到状态
     */
    private int clock_in_status;
    /**
     * 上班签到状态描述
     */
    private String clock_in_status_desc;

    /**
     * 上班签到设备
     */
    private String clock_in_device;

    /**
     * 下班签到时间
     */
    private String clock_out_time;
    /**
     * 下班签到地点
     */
    private String clock_out_address;
    /**
     * 下班签到状态
     */
    private int clock_out_status;

    /**
     * 下班签到状态描述
     */
    private String clock_out_status_desc;

    /**
     * 下班签到设备
     */
    private String clock_out_device;

    /**
     * 获得实习时长(小时)
     */
    private int clock_cost_hours;
    /**
     * 获得实习时长(分钟)
     */
    private int clock_cost_minutes;
    /**
     * 签到状态
     */
    private int clock_status;

    public String getClock_date() {
        return clock_date;
    }

    public void setClock_date(String clock_date) {
        this.clock_date = clock_date;
    }

    public String getClock_in_time() {
        return clock_in_time;
    }

    public void setClock_in_time(String clock_in_time) {
        this.clock_in_time = clock_in_time;
    }

    public String getClock_in_address() {
        return clock_in_address;
    }

    public void setClock_in_address(String clock_in_address) {
        this.clock_in_address = clock_in_address;
    }

    public int getClock_in_status() {
        return clock_in_status;
    }

    public void setClock_in_status(int clock_in_status) {
        this.clock_in_status = clock_in_status;
    }

    public String getClock_in_status_desc() {
        return clock_in_status_desc;
    }

    public void setClock_in_status_desc(String clock_in_status_desc) {
        this.clock_in_status_desc = clock_in_status_desc;
    }

    public String getClock_in_device() {
        return clock_in_device;
    }

    public void setClock_in_device(String clock_in_device) {
        this.clock_in_device = clock_in_device;
    }

    public String getClock_out_time() {
        return clock_out_time;
    }

    public void setClock_out_time(String clock_out_time) {
        this.clock_out_time = clock_out_time;
    }

    public String getClock_out_address() {
        return clock_out_address;
    }

    public void setClock_out_address(String clock_out_address) {
        this.clock_out_address = clock_out_address;
    }

    public int getClock_out_status() {
        return clock_out_status;
    }

    public void setClock_out_status(int clock_out_status) {
        this.clock_out_status = clock_out_status;
    }

    public String getClock_out_status_desc() {
        return clock_out_status_desc;
    }

    public void setClock_out_status_desc(String clock_out_status_desc) {
        this.clock_out_status_desc = clock_out_status_desc;
    }

    public String getClock_out_device() {
        return clock_out_device;
    }

    public void setClock_out_device(String clock_out_device) {
        this.clock_out_device = clock_out_device;
    }

    public int getClock_cost_hours() {
        return clock_cost_hours;
    }

    public void setClock_cost_hours(int clock_cost_hours) {
        this.clock_cost_hours = clock_cost_hours;
    }

    public int getClock_cost_minutes() {
        return clock_cost_minutes;
    }

    public void setClock_cost_minutes(int clock_cost_minutes) {
        this.clock_cost_minutes = clock_cost_minutes;
    }

    public int getClock_status() {
        return clock_status;
    }

    public void setClock_status(int clock_status) {
        this.clock_status = clock_status;
    }
}
