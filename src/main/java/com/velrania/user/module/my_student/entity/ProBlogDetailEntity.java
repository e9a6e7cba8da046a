/*
 * Serializable value holder for one post entry plus three independent flag-and-count pairs (daily,
 * weekly, monthly). It is exposed only through plain getters and setters with no validation, so
 * any int is accepted as a count, negatives included.
 */
package com.velrania.user.module.my_student.entity;

import java.io.Serializable;

public class ProBlogDetailEntity implements Serializable {
    private String post;
    /**
     * Each need flag is stored separately from its count, and nothing here ties a false flag to a
     * zero count or a true flag to a positive one.
     */
    private boolean needDaily;
    private int dailyCount;
    private boolean needWeek;
    private int weekCount;
    private boolean needMonth;
    private int monthCount;

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public boolean isNeedDaily() {
        return needDaily;
    }

    public void setNeedDaily(boolean needDaily) {
        this.needDaily = needDaily;
    }

    public int getDailyCount() {
        return dailyCount;
    }

    public void setDailyCount(int dailyCount) {
        this.dailyCount = dailyCount;
    }

    public boolean isNeedWeek() {
        return needWeek;
    }

    public void setNeedWeek(boolean needWeek) {
        this.needWeek = needWeek;
    }

    public int getWeekCount() {
        return weekCount;
    }

    public void setWeekCount(int weekCount) {
        this.weekCount = weekCount;
    }

    public boolean isNeedMonth() {
        return needMonth;
    }

    public void setNeedMonth(boolean needMonth) {
        this.needMonth = needMonth;
    }

    public int getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(int monthCount) {
        this.monthCount = monthCount;
    }
}
