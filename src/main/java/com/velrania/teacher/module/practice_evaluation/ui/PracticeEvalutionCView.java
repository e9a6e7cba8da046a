/*
 * Declares the callback through which a company-evaluation screen receives the student's list
 * entry and the company's evaluation, which may be null, alongside the RequestTag contract.
 */
package com.velrania.teacher.module.practice_evaluation.ui;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.practice_evaluation.entity.CompanyEvalutionEntity;
import com.velrania.teacher.module.practice_evaluation.entity.StudentEvalutionEntity;

public interface PracticeEvalutionCView extends RequestTag {


    void init(StudentEvalutionEntity studentEntity,CompanyEvalutionEntity companyEntity);


}
