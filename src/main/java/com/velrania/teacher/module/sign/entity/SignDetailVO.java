/*
 * Serializable pair of parts. ClockInfo holds one day's clock-in and clock-out times, addresses
 * and status codes. PostInfo holds coordinates, an address and several int values. Either part is
 * null until its setter is called, so readers must check it before calling its getters. Both parts
 * are non-static inner classes, so each instance is tied to an enclosing SignDetailVO.
 */
package com.velrania.teacher.module.sign.entity;

import java.io.Serializable;

public class SignDetailVO implements Serializable {
    private ClockInfo clockInfo;
    private PostInfo postInfo;

    public ClockInfo getClockInfo() {
        return clockInfo;
    }

    public PostInfo getPostInfo() {
        return postInfo;
    }

    public void setClockInfo(ClockInfo clockInfo) {
        this.clockInfo = clockInfo;
    }

    public void setPostInfo(PostInfo postInfo) {
        this.postInfo = postInfo;
    }

    /**
     * As an inner class, each ClockInfo keeps a reference to its enclosing SignDetailVO. It can
     * only be created as outer.new ClockInfo(), and serializing it also writes that outer object,
     * so the outer class must stay Serializable.
     */
    public class ClockInfo implements Serializable {
        private String date;//日期
        private String week;//周几
        /**
         * The int codes default to 0 on a new instance. The in and out sides each have their own
         * status code and description string.
         */
        private int clockRuleType;
        private String inTime;//上班打卡时间
        private String outTime;//下班打卡时间
        private String inAddress;//上班打卡地址
        private String outAddress;//下班打卡地址
        private int status;
        private int inStatus; //上班打卡状态
        private int outStatus;//下班打卡状态
        private String inStatusDesc;
        private String outStatusDesc;

        public int getClockRuleType() {
            return clockRuleType;
        }

        public String getDate() {
            return date;
        }

        public String getInAddress() {
            return inAddress;
        }

        public int getInStatus() {
            return inStatus;
        }

        public String getInStatusDesc() {
            return inStatusDesc;
        }

        public String getInTime() {
            return inTime;
        }

        public String getOutAddress() {
            return outAddress;
        }

        public int getOutStatus() {
            return outStatus;
        }

        public String getOutStatusDesc() {
            return outStatusDesc;
        }

        public String getOutTime() {
            return outTime;
        }

        public int getStatus() {
            return status;
        }

        public String getWeek() {
            return week;
        }

        public void setClockRuleType(int clockRuleType) {
            this.clockRuleType = clockRuleType;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setInAddress(String inAddress) {
            this.inAddress = inAddress;
        }

        public void setInStatus(int inStatus) {
            this.inStatus = inStatus;
        }

        public void setInStatusDesc(String inStatusDesc) {
            this.inStatusDesc = inStatusDesc;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        public void setOutAddress(String outAddress) {
            this.outAddress = outAddress;
        }

        public void setOutStatus(int outStatus) {
            this.outStatus = outStatus;
        }

        public void setOutStatusDesc(String outStatusDesc) {
            this.outStatusDesc = outStatusDesc;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }

    /**
     * The same inner-class rule as ClockInfo applies: each PostInfo is bound to an enclosing
     * SignDetailVO and is serialized with it.
     */
    public class PostInfo implements Serializable {
        /**
         * The coordinates are doubles that default to 0.0, and here that default cannot be told
         * apart from a real value of 0.0.
         */
        private double lat;
        private double lng;
        private String address;
        private int state;
        private int compare;
        private int clock;
        /**
         * An int, so it holds whole numbers only. Its unit is not fixed here.
         */
        private int distance;

        public String getAddress() {
            return address;
        }

        public int getClock() {
            return clock;
        }

        public int getCompare() {
            return compare;
        }

        public int getDistance() {
            return distance;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public int getState() {
            return state;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setClock(int clock) {
            this.clock = clock;
        }

        public void setCompare(int compare) {
            this.compare = compare;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
