/*
 * Serializable summary of daily, weekly and monthly log counts, each with a flag saying whether
 * that kind is needed, plus a post string; ProDetailEntity holds a list of these.
 */
package com.velrania.teacher.module.my_student.entity;

import java.io.Serializable;

public class ProBlogDetailEntity implements Serializable {

    //日志个数
    private int dailyCount;
    //周志个数
    private int weekCount;
    //月志个数
    private int monthCount;
    /**
     * Free-text value stored without checks.
     */
    private String post;

    /**
     * Flags and counts are set separately, so needDaily may be true while dailyCount is 0.
     */
    private boolean needDaily;

    /**
     * Named needWeek and needMonth here, while StudentProjectTimeDetailBean uses needWeekly,
     * needMonthly, weeklyCount and monthlyCount; the two types do not share accessors.
     */
    private boolean needWeek;

    private boolean needMonth;

    public ProBlogDetailEntity() {
    }

    public int getDailyCount() {
        return dailyCount;
    }

    public int getMonthCount() {
        return monthCount;
    }

    public String getPost() {
        return post;
    }

    public int getWeekCount() {
        return weekCount;
    }

    public boolean isNeedDaily() {
        return needDaily;
    }

    public boolean isNeedMonth() {
        return needMonth;
    }

    public boolean isNeedWeek() {
        return needWeek;
    }

    public void setDailyCount(int dailyCount) {
        this.dailyCount = dailyCount;
    }

    public void setMonthCount(int monthCount) {
        this.monthCount = monthCount;
    }

    public void setNeedDaily(boolean needDaily) {
        this.needDaily = needDaily;
    }

    public void setNeedMonth(boolean needMonth) {
        this.needMonth = needMonth;
    }

    public void setNeedWeek(boolean needWeek) {
        this.needWeek = needWeek;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setWeekCount(int weekCount) {
        this.weekCount = weekCount;
    }
}
