/*
 * Serializable holder of five int head counts for a clock summary, with plain getters and setters
 * and no checks, so each count is zero until set.
 */
package com.velrania.teacher.module.sign_statistics.bean;

import java.io.Serializable;

public class SignDataBean implements Serializable{
    /**
     * The counts are stored independently. Nothing here keeps them consistent with needTotal.
     */
    private int clockTotal	;//打卡人数
    private int needTotal	;//应当打卡总人数
    private int outClockTotal	;//异常人数
    private int unActivateTotal	;//未激活人数
    private int unClockTotal	;//未打卡人数

    public int getClockTotal() {
        return clockTotal;
    }

    public int getNeedTotal() {
        return needTotal;
    }

    public int getOutClockTotal() {
        return outClockTotal;
    }

    public int getUnActivateTotal() {
        return unActivateTotal;
    }

    public int getUnClockTotal() {
        return unClockTotal;
    }

    public void setClockTotal(int clockTotal) {
        this.clockTotal = clockTotal;
    }

    public void setNeedTotal(int needTotal) {
        this.needTotal = needTotal;
    }

    public void setOutClockTotal(int outClockTotal) {
        this.outClockTotal = outClockTotal;
    }

    public void setUnActivateTotal(int unActivateTotal) {
        this.unActivateTotal = unActivateTotal;
    }

    public void setUnClockTotal(int unClockTotal) {
        this.unClockTotal = unClockTotal;
    }
}
