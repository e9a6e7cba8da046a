/*
 * Declares the single callback through which a detail screen receives a student's list entry
 * together with that student's evaluation detail, alongside the RequestTag contract.
 */
package com.velrania.teacher.module.practice_evaluation.ui;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.practice_evaluation.entity.StudentEvalutionDetailEntity;
import com.velrania.teacher.module.practice_evaluation.entity.StudentEvalutionEntity;

public interface PracticeEvaluationSView extends RequestTag {

    void init(StudentEvalutionEntity studentEntity, StudentEvalutionDetailEntity evalutionEntity);

}
