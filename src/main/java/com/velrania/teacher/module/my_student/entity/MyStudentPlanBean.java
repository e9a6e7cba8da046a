/*
 * One plan in the student plan list; it takes its id and name from Id8NameVO and adds lists of
 * modules and projects.
 */
package com.velrania.teacher.module.my_student.entity;

import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.util.List;

/**
 * @description 我的学生计划列表
 */
public class MyStudentPlanBean extends Id8NameVO {
    private List<Id8NameVO> modules;
    /**
     * Projects use Id8NameObjStrBean, while modules use plain Id8NameVO.
     */
    private List<Id8NameObjStrBean> projects;

    public MyStudentPlanBean() {
    }

    public List<Id8NameVO> getModules() {
        return modules;
    }

    public List<Id8NameObjStrBean> getProjects() {
        return projects;
    }

    public void setModules(List<Id8NameVO> modules) {
        this.modules = modules;
    }

    public void setProjects(List<Id8NameObjStrBean> projects) {
        this.projects = projects;
    }
}
