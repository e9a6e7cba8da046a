/*
 * Declares what a plain list screen of StudentEvalutionEntity rows must implement: the base list
 * callbacks plus one setup call.
 */
package com.velrania.teacher.module.practice_evaluation.ui;

import com.dorvabex.base.view.BaseListView;
import com.velrania.teacher.module.practice_evaluation.entity.StudentEvalutionEntity;

public interface PracticeEvaluationListView extends BaseListView<StudentEvalutionEntity> {


    void init();


}
