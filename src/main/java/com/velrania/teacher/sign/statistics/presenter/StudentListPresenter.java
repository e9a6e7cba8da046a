package com.velrania.teacher.sign.statistics.presenter;

import com.dorvabex.base.mvp.BaseListPresenter;

/**
 * List presenter for the student search, with filters set one at a time.
 */
public interface StudentListPresenter extends BaseListPresenter {

    /**
     * @param name 学生姓名
     */
    void setStudentName(String name);

    /**
     * Clears the name filter.
     */
    void resetStudentName();

    /**
     * @param clockDate 时间
     */
    void setClockDate(String clockDate);

    /**
     * @param planId 计划ID
     */
    void setPlanId(String planId);

    /**
     * @param projectId 项目ID
     */
    void setProjectId(String projectId);

    /**
     * @param moduleId 模块ID
     */
    void setModuleId(String moduleId);

}
