/*
 * Serializable summary for one row of sign history: two int counts and a list of per-day
 * SignHistoryDetailVO records. The adapter shows the two counts as text.
 */
package com.velrania.teacher.module.sign.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Counts plus per-day records. A null or empty clockHistoryList makes the adapter's isForViewType
 * return false.
 */
public class SignHistoryVO implements Serializable {
    private int clockMonthCount;
    private int clockTotalCount;
    private List<SignHistoryDetailVO> clockHistoryList;

    /**
     * Returns the stored list itself, so changes made through it are seen by later isForViewType
     * scans.
     */
    public List<SignHistoryDetailVO> getClockHistoryList() {
        return clockHistoryList;
    }

    public int getClockMonthCount() {
        return clockMonthCount;
    }

    public int getClockTotalCount() {
        return clockTotalCount;
    }

    public void setClockHistoryList(List<SignHistoryDetailVO> clockHistoryList) {
        this.clockHistoryList = clockHistoryList;
    }

    public void setClockMonthCount(int clockMonthCount) {
        this.clockMonthCount = clockMonthCount;
    }

    public void setClockTotalCount(int clockTotalCount) {
        this.clockTotalCount = clockTotalCount;
    }
}
