/*
 * Request tag that receives one student's project detail bean through setProjectDetail.
 */
package com.velrania.teacher.mystudent.view;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.my_student.entity.StudentProjectDetailBean;

public interface ProjectDetailPageView extends RequestTag {
    void setProjectDetail(StudentProjectDetailBean data);
}
