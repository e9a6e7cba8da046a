/*
 * Serializable record of one project period: its id, start and end dates, an optional post name, a
 * lableType, and for daily, weekly and monthly logs a need flag and a count. ProjectDateAdapter
 * renders one of these per row, shows a block for each need flag that is set, and uses id as the
 * projectDateId when a block is tapped.
 */
package com.velrania.teacher.module.my_student.entity;

import java.io.Serializable;

/**
 * @description 项目需求详情类
 */
public class StudentProjectTimeDetailBean implements Serializable {

    /**
     * Copied into MyStudentBean's projectDateId when one of this row's blocks opens the log list.
     */
    private String id;
    /**
     * Dates are plain strings passed straight into the row's date format; nothing here parses or
     * orders them.
     */
    private String startDate;
    private String endDate;
    private String postName;
    /**
     * An empty value is what makes ProjectDateAdapter accept this bean as its row.
     */
    private String lableType;
    private boolean needDaily;
    private boolean needWeekly;
    private boolean needMonthly;
    /**
     * Counts are shown as numbers and also gate navigation: only a value above 0 opens the list,
     * so a count of 0 with its flag set shows the block but gives a toast when tapped.
     */
    private int weeklyCount;
    private int monthlyCount;
    private int dailyCount;

    public StudentProjectTimeDetailBean() {
    }

    public int getDailyCount() {
        return dailyCount;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public String getLableType() {
        return lableType;
    }

    public int getMonthlyCount() {
        return monthlyCount;
    }

    public String getPostName() {
        return postName;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getWeeklyCount() {
        return weeklyCount;
    }

    public boolean isNeedDaily() {
        return needDaily;
    }

    public boolean isNeedMonthly() {
        return needMonthly;
    }

    public boolean isNeedWeekly() {
        return needWeekly;
    }

    public void setDailyCount(int dailyCount) {
        this.dailyCount = dailyCount;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLableType(String lableType) {
        this.lableType = lableType;
    }

    public void setMonthlyCount(int monthlyCount) {
        this.monthlyCount = monthlyCount;
    }

    public void setNeedDaily(boolean needDaily) {
        this.needDaily = needDaily;
    }

    public void setNeedMonthly(boolean needMonthly) {
        this.needMonthly = needMonthly;
    }

    public void setNeedWeekly(boolean needWeekly) {
        this.needWeekly = needWeekly;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setWeeklyCount(int weeklyCount) {
        this.weeklyCount = weeklyCount;
    }
}
