/*
 * Presenter contract for the student screen, implemented by MyStudentPresenter. It has getters and
 * setters for the shared year, term, plan, module and project ids, and the term-then-plan loading
 * chain. It also has methods that open search, student detail, and the unactivated or uninvolved
 * lists.
 */
package com.velrania.teacher.mystudent.view;

import android.view.View;

import com.dorvabex.base.mvp.BaseListPresenter;
import com.velrania.teacher.module.my_student.entity.MyStudentBean;
import com.velrania.teacher.module.my_student.entity.MyStudentPlanBean;

public interface MyStudentView extends BaseListPresenter {
    void setPlanId(String planId);

    void loadTerm(boolean showProgress);

    void openSearch(View view, MyStudentPlanBean bean);

    void loadPlanList(boolean showProgress, String termId);

    void openUnactivateList();

    void openStudentDetail(MyStudentBean bean, MyStudentPlanBean data);

    void openUnjoinList(MyStudentPlanBean data);

    void setProjectId(String s);

    void setSchoolYear(String schoolYear);

    void setModuleId(String moduleId);

    String getModuleId();

    String getSchoolTermId();

    String getProjectId();

    void setSchoolTermId(String schoolTermId);

    String getPlanId();

    String getSchoolYear();

}
