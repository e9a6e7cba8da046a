/*
 * Serializable record holding five integer ratings or time lengths and a free-text suggestion;
 * StudentEvalutionDetailEntity holds a single one of these as evaluateSelf, not a list.
 */
package com.velrania.teacher.module.practice_evaluation.entity;

import java.io.Serializable;

public class EvalutionSEntity implements Serializable {
    /**
     * adaptTimeLength and practiceTimelength are bare ints with no unit or bound enforced, and
     * they read as 0 when never set.
     */
    private int adaptTimeLength;
    private int jobPlumpness;
    private int postCompetency;
    private int practiceSatisfaction;
    private int practiceTimelength;
    /**
     * Null until setSuggestion runs; empty and null values are both kept exactly as given.
     */
    private String suggestion;

    public int getAdaptTimeLength() {
        return adaptTimeLength;
    }

    public int getJobPlumpness() {
        return jobPlumpness;
    }

    public int getPostCompetency() {
        return postCompetency;
    }

    public int getPracticeSatisfaction() {
        return practiceSatisfaction;
    }

    public int getPracticeTimelength() {
        return practiceTimelength;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setAdaptTimeLength(int adaptTimeLength) {
        this.adaptTimeLength = adaptTimeLength;
    }

    public void setJobPlumpness(int jobPlumpness) {
        this.jobPlumpness = jobPlumpness;
    }

    public void setPostCompetency(int postCompetency) {
        this.postCompetency = postCompetency;
    }

    public void setPracticeSatisfaction(int practiceSatisfaction) {
        this.practiceSatisfaction = practiceSatisfaction;
    }

    public void setPracticeTimelength(int practiceTimelength) {
        this.practiceTimelength = practiceTimelength;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }
}
