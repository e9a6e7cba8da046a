/*
 * Serializable record that pairs an enterprise name, a picture reference and a hire-state text
 * with five integer ratings; StudentEvalutionDetailEntity keeps a list of these as
 * evaluateCompanys.
 */
package com.velrania.teacher.module.practice_evaluation.entity;

import java.io.Serializable;

public class EvalutionCEntity implements Serializable {
    private int emolument;
    /**
     * Reference fields start as null and stay null until their setter runs, so display code must
     * allow for a missing name, picture or hire-state text.
     */
    private String enterpriseName;
    private int environment;
    private int exerciseValue;
    private int guidance;
    private String headPic;
    /**
     * Hire state is carried as ready-made text rather than a code, so nothing here maps or checks
     * it.
     */
    private String hireStateStr;
    private int post;

    public int getEmolument() {
        return emolument;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public int getEnvironment() {
        return environment;
    }

    public int getExerciseValue() {
        return exerciseValue;
    }

    public int getGuidance() {
        return guidance;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getHireStateStr() {
        return hireStateStr;
    }

    public int getPost() {
        return post;
    }

    public void setEmolument(int emolument) {
        this.emolument = emolument;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }

    public void setExerciseValue(int exerciseValue) {
        this.exerciseValue = exerciseValue;
    }

    public void setGuidance(int guidance) {
        this.guidance = guidance;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setHireStateStr(String hireStateStr) {
        this.hireStateStr = hireStateStr;
    }

    public void setPost(int post) {
        this.post = post;
    }
}
