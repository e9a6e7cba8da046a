/*
 * Same contract as ProjectDetailPageView: a request tag that is handed one
 * StudentProjectDetailBean.
 */
package com.velrania.teacher.mystudent.view;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.my_student.entity.StudentProjectDetailBean;

public interface ProjectDetailView extends RequestTag {
    void setProjectDetail(StudentProjectDetailBean data);
}
