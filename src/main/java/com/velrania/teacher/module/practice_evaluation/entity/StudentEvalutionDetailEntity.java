/*
 * Groups the evaluations shown for one student into one Serializable object: a list of adviser
 * entries, a list of company entries, one self entry and a list of course strings.
 */
package com.velrania.teacher.module.practice_evaluation.entity;

import java.io.Serializable;
import java.util.List;

public class StudentEvalutionDetailEntity implements Serializable {
    /**
     * Every field starts as null, and each setter stores the caller's list reference without
     * copying it, so later changes to that list show through the getters.
     */
    private List<EvalutionTEntity> evaluateAdvisers;
    private List<EvalutionCEntity> evaluateCompanys;
    private EvalutionSEntity evaluateSelf;
    private List<String> suggestCourses;

    public List<EvalutionTEntity> getEvaluateAdvisers() {
        return evaluateAdvisers;
    }

    public List<EvalutionCEntity> getEvaluateCompanys() {
        return evaluateCompanys;
    }

    public EvalutionSEntity getEvaluateSelf() {
        return evaluateSelf;
    }

    public List<String> getSuggestCourses() {
        return suggestCourses;
    }

    public void setEvaluateAdvisers(List<EvalutionTEntity> evaluateAdvisers) {
        this.evaluateAdvisers = evaluateAdvisers;
    }

    public void setEvaluateCompanys(List<EvalutionCEntity> evaluateCompanys) {
        this.evaluateCompanys = evaluateCompanys;
    }

    public void setEvaluateSelf(EvalutionSEntity evaluateSelf) {
        this.evaluateSelf = evaluateSelf;
    }

    public void setSuggestCourses(List<String> suggestCourses) {
        this.suggestCourses = suggestCourses;
    }
}
