/*
 * Serializable holder for a clock-in history: a total count, a count for the month, and a list of
 * per-day records.
 */
package com.velrania.user.module.sign_statistics.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryBean implements Serializable{

    private int clock_total_count;
    private int clock_month_count;
    /**
     * One entry per day, each holding that day's clock-in and clock-out details; it is null until
     * set.
     */
    private List<SignCalender> clock_history_list;

    public int getClock_total_count() {
        return clock_total_count;
    }

    public void setClock_total_count(int clock_total_count) {
        this.clock_total_count = clock_total_count;
    }

    public int getClock_month_count() {
        return clock_month_count;
    }

    public void setClock_month_count(int clock_month_count) {
        this.clock_month_count = clock_month_count;
    }

    public List<SignCalender> getClock_history_list() {
        return clock_history_list;
    }

    public void setClock_history_list(List<SignCalender> clock_history_list) {
        this.clock_history_list = clock_history_list;
    }
}
