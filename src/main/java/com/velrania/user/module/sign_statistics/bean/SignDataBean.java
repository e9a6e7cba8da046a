/*
 * Serializable set of attendance counts: people clocked in, people expected, people clocked in
 * outside normal rules, people not activated, and people not clocked in. Each count is an
 * independent int with a getter and setter. Nothing checks that the counts add up to the expected
 * total or that they are non-negative.
 */
package com.velrania.user.module.sign_statistics.bean;

import java.io.Serializable;

public class SignDataBean implements Serializable{


    /**
     * Every count defaults to 0 until it is set.
     */
    private int clockTotal;
    /**
     * 应到人数
     */
    private int needTotal;
    private int outClockTotal;
    /**
     * 未激活人数
     */
    private int unActivateTotal;
    /**
     * 未签到人数
     */
    private int unClockTotal;

    public int getClockTotal() {
        return clockTotal;
    }

    public void setClockTotal(int clockTotal) {
        this.clockTotal = clockTotal;
    }

    public int getNeedTotal() {
        return needTotal;
    }

    public void setNeedTotal(int needTotal) {
        this.needTotal = needTotal;
    }

    public int getOutClockTotal() {
        return outClockTotal;
    }

    public void setOutClockTotal(int outClockTotal) {
        this.outClockTotal = outClockTotal;
    }

    public int getUnActivateTotal() {
        return unActivateTotal;
    }

    public void setUnActivateTotal(int unActivateTotal) {
        this.unActivateTotal = unActivateTotal;
    }

    public int getUnClockTotal() {
        return unClockTotal;
    }

    public void setUnClockTotal(int unClockTotal) {
        this.unClockTotal = unClockTotal;
    }
}
