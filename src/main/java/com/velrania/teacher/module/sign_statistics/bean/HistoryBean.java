/*
 * Serializable holder for one month of a student's clock history. The detail screen keeps it after
 * a successful request, dots its calendar from the list, and shows the two counts.
 */
package com.velrania.teacher.module.sign_statistics.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryBean implements Serializable{
    /**
     * The detail screen matches entries to a day by their clockDate string. It skips its work
     * while this list is null.
     */
    private List<SignCalender> clockHistoryList;//	月打卡信息记录条
    private int clockMonthCount;//	月打卡条数
    private int clockTotalCount;//	总打卡条数

    public List<SignCalender> getClockHistoryList() {
        return clockHistoryList;
    }

    public int getClockMonthCount() {
        return clockMonthCount;
    }

    public int getClockTotalCount() {
        return clockTotalCount;
    }

    public void setClockHistoryList(List<SignCalender> clockHistoryList) {
        this.clockHistoryList = clockHistoryList;
    }

    public void setClockMonthCount(int clockMonthCount) {
        this.clockMonthCount = clockMonthCount;
    }

    public void setClockTotalCount(int clockTotalCount) {
        this.clockTotalCount = clockTotalCount;
    }
}
