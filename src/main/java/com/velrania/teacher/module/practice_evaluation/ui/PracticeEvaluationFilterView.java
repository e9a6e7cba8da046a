/*
 * Declares what a filterable list screen of StudentEvalutionEntity rows must implement: the base
 * list callbacks plus setup, receiving school-year and term options, and checking the year or term
 * choice.
 */
package com.velrania.teacher.module.practice_evaluation.ui;

import com.dorvabex.base.view.BaseListView;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;
import com.velrania.teacher.module.practice_evaluation.entity.StudentEvalutionEntity;

import java.util.List;

public interface PracticeEvaluationFilterView extends BaseListView<StudentEvalutionEntity>{


    void init();

    void setShoolYear(List<Id8NameVO> yearList);

    void setTerm(List<Id8NameListObj> evaluateTermVO, boolean b);

    void ckYearOrTerm();
}
