/*
 * Serializable record of one day's clock-in and clock-out: date and weekday, times, addresses,
 * devices, status codes, descriptions, photo URLs, and a duration held as hours and minutes.
 * SignHistoryDetailAdapter picks one of these records from SignHistoryVO's list and reads its
 * clock-in fields to fill a row. The fields hold whatever the setters were given, and none is
 * checked or derived.
 */
package com.velrania.teacher.module.sign.entity;

import java.io.Serializable;

public class SignHistoryDetailVO implements Serializable {
    /**
     * Matched against the adapter's date by exact String equality, so any difference in format
     * means no match.
     */
    private String clockDate;
    private String clockWeek;
    /**
     * 0 is the only value the adapter accepts. It is also the default, so a record whose type was
     * never set still matches.
     */
    private int clockRuleType;
    private String clockInTime;
    private String clockInAddress;
    private String clockInDevice;
    private String clockOutTime;
    private String clockOutAddress;
    private String clockOutDevice;
    private int clockStatus;
    /**
     * Hours and minutes are stored as two ints. Nothing here combines them or keeps the minutes
     * within 0 to 59.
     */
    private int clockCostHours;
    private int clockCostMinutes;
    /**
     * The adapter shows its first label for 0 and the second label for any other value. The
     * default is 0.
     */
    private int clockInStatus;
    private int clockOutStatus;
    /**
     * Null or empty hides the remark in the adapter. Otherwise the text is put into the sign_mark_
     * template.
     */
    private String clockInStatusDesc;
    private String clockOutStatusDesc;
    /**
     * Null or empty hides the photo view. Otherwise the adapter loads the image with Glide and
     * passes this URL to the tap listener.
     */
    private String clockInImgUrl;
    private String clockOutImgUrl;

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

    public String getClockInImgUrl() {
        return clockInImgUrl;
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

    public String getClockOutImgUrl() {
        return clockOutImgUrl;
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

    public int getClockRuleType() {
        return clockRuleType;
    }

    public int getClockStatus() {
        return clockStatus;
    }

    public String getClockWeek() {
        return clockWeek;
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

    public void setClockInImgUrl(String clockInImgUrl) {
        this.clockInImgUrl = clockInImgUrl;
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

    public void setClockOutImgUrl(String clockOutImgUrl) {
        this.clockOutImgUrl = clockOutImgUrl;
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

    public void setClockRuleType(int clockRuleType) {
        this.clockRuleType = clockRuleType;
    }

    public void setClockStatus(int clockStatus) {
        this.clockStatus = clockStatus;
    }

    public void setClockWeek(String clockWeek) {
        this.clockWeek = clockWeek;
    }
}
