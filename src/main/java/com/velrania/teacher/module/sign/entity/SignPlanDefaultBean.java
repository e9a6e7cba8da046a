/*
 * Serializable result for a plan's clock-in state: a clock type string, two flags and three
 * PlanDefaultVO entries. getClockType does not always return the stored type, because it folds the
 * needClock flag into its answer.
 */
package com.velrania.teacher.module.sign.entity;

import java.io.Serializable;

public class SignPlanDefaultBean implements Serializable {
    /**
     * These are the values getClockType gives back when clockType was set to one of them. They are
     * compared with equals, so case matters.
     */
    public static final String TYPE_NORMAL = "normal";
    public static final String TYPE_CANT_CLOCK = "cantClock";
    public static final String TYPE_NOT_NEED_CLOCK = "notNeedClock";
    public static final String TYPE_NO_PLAN = "noPlan";

    private String clockType;
    private boolean hasClockMore;
    private boolean needClock; //是否打卡
    private PlanDefaultVO startVO;
    private PlanDefaultVO endVO;
    private PlanDefaultVO clockVO;

    // A normal plan that needs no clock-in is reported as notNeedClock
    public String getClockType() {
        // For example, "normal" with needClock false gives "notNeedClock", while "normal" with
        // needClock true stays "normal". "cantClock" and null come back unchanged, whatever
        // needClock is.
        if (TYPE_NORMAL.equals(this.clockType) && !needClock) {
            return TYPE_NOT_NEED_CLOCK;
        }
        return clockType;
    }

    public PlanDefaultVO getClockVO() {
        return clockVO;
    }

    public PlanDefaultVO getEndVO() {
        return endVO;
    }

    public PlanDefaultVO getStartVO() {
        return startVO;
    }

    public boolean isHasClockMore() {
        return hasClockMore;
    }

    public boolean isNeedClock() {
        return needClock;
    }

    public void setClockType(String clockType) {
        this.clockType = clockType;
    }

    public void setClockVO(PlanDefaultVO clockVO) {
        this.clockVO = clockVO;
    }

    public void setEndVO(PlanDefaultVO endVO) {
        this.endVO = endVO;
    }

    public void setHasClockMore(boolean hasClockMore) {
        this.hasClockMore = hasClockMore;
    }

    public void setNeedClock(boolean needClock) {
        this.needClock = needClock;
    }

    public void setStartVO(PlanDefaultVO startVO) {
        this.startVO = startVO;
    }
}
