/*
 * Serializable record of one student's clock activity on one day, with separate times, addresses,
 * devices, status codes and descriptions for clock-in and clock-out. It also holds the time spent,
 * split into hours and minutes, and an overall status code that decides which detail rows the
 * screen builds.
 */
package com.velrania.teacher.module.sign_statistics.bean;

import java.io.Serializable;

public class SignCalender implements Serializable {
    /**
     * The two parts are shown joined, for example hours 2 and minutes 5 give "2小时5分".
     */
    private int clockCostHours;            //	打卡耗时(时)
    private int clockCostMinutes;        //	打卡耗时(分)
    /**
     * Compared as text with the selected day formatted as "yyyy-MM-dd", and parsed with that
     * pattern for the calendar dots, so it has to use that exact zero-padded form.
     */
    private String clockDate;        //	学生打卡日期
    private String clockInAddress;    //	签到位置
    /**
     * Copied into the clock-in row of the day's detail list.
     */
    private String clockInDevice;
    private int clockInStatus;            //	签到状态码
    private String clockInStatusDesc;        //	签到状态描述
    private String clockInTime;        //	签到时间
    private String clockOutAddress;    //	签退位置
    /**
     * Copied into the clock-out row, where it lands in that row's clockInDevice field.
     */
    private String clockOutDevice;
    private int clockOutStatus;            //	签退状态码
    private String clockOutStatusDesc;        //	签退状态描述
    private String clockOutTime;        //	签退时间
    /**
     * On the detail screen, 0 gives a clock-in row, a clock-out row and a red dot. 1 gives no
     * rows. 2 gives a clock-in row, plus a clock-out row only on days other than today. Every
     * non-zero code gives a blue dot.
     */
    private int clockStatus;                //	打卡状态码

    public int getClockCostHours() {
        return clockCostHours;
    }

    public int getClockCostMinutes() {
        return clockCostMinutes;
    }

    public String getClockDate() {
        return clockDate;
    }

    public String getClockInAddress() {
        return clockInAddress;
    }

    public String getClockInDevice() {
        return clockInDevice;
    }

    public int getClockInStatus() {
        return clockInStatus;
    }

    public String getClockInStatusDesc() {
        return clockInStatusDesc;
    }

    public String getClockInTime() {
        return clockInTime;
    }

    public String getClockOutAddress() {
        return clockOutAddress;
    }

    public String getClockOutDevice() {
        return clockOutDevice;
    }

    public int getClockOutStatus() {
        return clockOutStatus;
    }

    public String getClockOutStatusDesc() {
        return clockOutStatusDesc;
    }

    public String getClockOutTime() {
        return clockOutTime;
    }

    public int getClockStatus() {
        return clockStatus;
    }

    public void setClockCostHours(int clockCostHours) {
        this.clockCostHours = clockCostHours;
    }

    public void setClockCostMinutes(int clockCostMinutes) {
        this.clockCostMinutes = clockCostMinutes;
    }

    public void setClockDate(String clockDate) {
        this.clockDate = clockDate;
    }

    public void setClockInAddress(String clockInAddress) {
        this.clockInAddress = clockInAddress;
    }

    public void setClockInDevice(String clockInDevice) {
        this.clockInDevice = clockInDevice;
    }

    public void setClockInStatus(int clockInStatus) {
        this.clockInStatus = clockInStatus;
    }

    public void setClockInStatusDesc(String clockInStatusDesc) {
        this.clockInStatusDesc = clockInStatusDesc;
    }

    public void setClockInTime(String clockInTime) {
        this.clockInTime = clockInTime;
    }

    public void setClockOutAddress(String clockOutAddress) {
        this.clockOutAddress = clockOutAddress;
    }

    public void setClockOutDevice(String clockOutDevice) {
        this.clockOutDevice = clockOutDevice;
    }

    public void setClockOutStatus(int clockOutStatus) {
        this.clockOutStatus = clockOutStatus;
    }

    public void setClockOutStatusDesc(String clockOutStatusDesc) {
        this.clockOutStatusDesc = clockOutStatusDesc;
    }

    public void setClockOutTime(String clockOutTime) {
        this.clockOutTime = clockOutTime;
    }

    public void setClockStatus(int clockStatus) {
        this.clockStatus = clockStatus;
    }
}
