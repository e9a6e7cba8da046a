package com.velrania.teacher.module.msg.entity;

import java.io.Serializable;

public class NotificationSettingVO implements Serializable{

    private boolean achievement;
    private boolean blogsReview;
    private boolean hxPush;
    private boolean reportReview;
    private boolean signUpAudit;
    private boolean traineeClockAbnormal;

    public boolean isAchievement() {
        return achievement;
    }

    public boolean isBlogsReview() {
        return blogsReview;
    }

    public boolean isHxPush() {
        return hxPush;
    }

    public boolean isReportReview() {
        return reportReview;
    }

    public boolean isSignUpAudit() {
        return signUpAudit;
    }

    public boolean isTraineeClockAbnormal() {
        return traineeClockAbnormal;
    }

    public void setAchievement(boolean achievement) {
        this.achievement = achievement;
    }

    public void setBlogsReview(boolean blogsReview) {
        this.blogsReview = blogsReview;
    }

    public void setHxPush(boolean hxPush) {
        this.hxPush = hxPush;
    }

    public void setReportReview(boolean reportReview) {
        this.reportReview = reportReview;
    }

    public void setSignUpAudit(boolean signUpAudit) {
        this.signUpAudit = signUpAudit;
    }

    public void setTraineeClockAbnormal(boolean traineeClockAbnormal) {
        this.traineeClockAbnormal = traineeClockAbnormal;
    }
}
