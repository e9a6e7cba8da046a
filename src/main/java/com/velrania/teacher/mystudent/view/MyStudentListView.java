/*
 * Screen contract that the student presenter drives. Besides the BaseListView list calls, it
 * receives the term, the plan list, the joined total, and the unactivated and uninvolved counts.
 * It also receives empty states for the term, the plan and the student list, and the permission
 * message passed to changPower.
 */
package com.velrania.teacher.mystudent.view;

import com.dorvabex.base.view.BaseListView;
import com.velrania.teacher.module.my_student.entity.MyStudentBean;
import com.velrania.teacher.module.my_student.entity.MyStudentPlanListBean;
import com.velrania.teacher.module.my_student.entity.MyStudentTermBean;
import com.velrania.teacher.module.my_student.entity.UnactivateCountBean;
import com.velrania.teacher.module.my_student.entity.UnjoinCountBean;

public interface MyStudentListView extends BaseListView<MyStudentBean>{
    void setTermEmpty();

    void setJoinCount(int allCount);

    void setPlanEmpty();

    void setPlanList(MyStudentPlanListBean bean);

    void changPower(String power);

    void setUnactivateInfo(UnactivateCountBean bean);

    void setTerm(MyStudentTermBean bean);

    void setMyStuentEmpty();

    void setUnjoinInfo(UnjoinCountBean bean);
}
