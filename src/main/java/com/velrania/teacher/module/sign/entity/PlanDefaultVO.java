/*
 * Serializable record for one plan date: plan and project ids and names, start and end dates kept
 * as strings, and four boolean flags. Instances appear in SignPlanListVO's dateList and as the
 * start, end and clock entries of SignPlanDefaultBean. It only stores what its setters are given,
 * and no field is checked or derived here.
 */
package com.velrania.teacher.module.sign.entity;

import java.io.Serializable;

public class PlanDefaultVO implements Serializable {
    private String planId; //	计划ID
    private String planName; //	计划名称
    private String projectDateName; //	项目日期名称
    private String noSignPlanType;
    /**
     * This flag is separate from SignPlanDefaultBean.needClock and is false until it is set.
     */
    private boolean needClock; //	是否打卡
    private boolean finish;
    /**
     * Both dates are plain strings. Nothing here parses them or checks that the start comes before
     * the end.
     */
    private String startDate; //	开始时间
    private String endDate; //	结束时间
    /**
     * id and planId are separate fields, and nothing here links their values.
     */
    private String id;
    private String projectName;
    private boolean reading;
    /**
     * Like the other booleans, false on a new instance until setSelected is called.
     */
    private boolean selected;
    private String module;

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public String getModule() {
        return module;
    }

    public String getNoSignPlanType() {
        return noSignPlanType;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getProjectDateName() {
        return projectDateName;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getStartDate() {
        return startDate;
    }

    public boolean isFinish() {
        return finish;
    }

    public boolean isNeedClock() {
        return needClock;
    }

    public boolean isReading() {
        return reading;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setNeedClock(boolean needClock) {
        this.needClock = needClock;
    }

    public void setNoSignPlanType(String noSignPlanType) {
        this.noSignPlanType = noSignPlanType;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setProjectDateName(String projectDateName) {
        this.projectDateName = projectDateName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setReading(boolean reading) {
        this.reading = reading;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
