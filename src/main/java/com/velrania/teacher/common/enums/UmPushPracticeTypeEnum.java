/*
 * Lists the screens a practice push can target, each identified by a urlType string, and
 * getEnumByKey resolves an incoming string back to its constant.
 */
package com.velrania.teacher.common.enums;

public enum UmPushPracticeTypeEnum {

    BLOG_MARKING_DAY("dayBlogReviewList", "教师端日志批阅列表"),
    BLOG_MARKING_WEEK("weekBlogReviewList", "教师端周志批阅列表"),
    BLOG_MARKING_MONTH("monthBlogReviewList", "教师端月志批阅列表"),
    SIGN_STATISTICS("clockInfoList", "签到统计页面"),
    REG_REVIEW("signUpAuditList", "报名审核列表"),
    TEACHER_VIEW_INSURANCE_DETAIL("teacherViewInsuranceDetail", "教师端实习保险跳转详情页（保险未通过审核等）"),
    TEACHER_VIEW_INSURANCE_BASE("teacherViewInsuranceBase", "教师端实习保险跳转基本介绍页（保险成功，保险取消）"),
    /**
     * The H5 variants reuse the descriptions of the non-H5 entries, so only urlType tells them
     * apart.
     */
    TEACHER_VIEW_INSURANCE_DETAIL_H5("teacherViewInsuranceDetailH5", "教师端实习保险跳转详情页（保险未通过审核等）"),
    TEACHER_VIEW_INSURANCE_BASE_H5("teacherViewInsuranceBaseH5", "教师端实习保险跳转基本介绍页（保险成功，保险取消）"),
    TEACHER_VIEW_PLAN_TEACHER("teacherViewPlanTeacher", "跳转到实习消息列表");

    private final String urlType;
    private final String des;

    UmPushPracticeTypeEnum(String urlType, String des) {
        this.urlType = urlType;
        this.des = des;
    }

    public static UmPushPracticeTypeEnum getEnumByKey(String key) {
        // Exact, case-sensitive match on urlType. Null or unmatched input returns null rather than
        // throwing.
        if (key == null) return null;
        for (UmPushPracticeTypeEnum space : UmPushPracticeTypeEnum.values()) {
            if (space.getUrlType().equals(key)) {
                return space;
            }
        }
        return null;
    }

    public String getDes() {
        return des;
    }

    public String getUrlType() {
        return urlType;
    }


}
