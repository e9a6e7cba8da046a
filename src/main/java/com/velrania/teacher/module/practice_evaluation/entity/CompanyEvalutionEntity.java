/*
 * Plain serializable holder of five integer scores or time lengths about an internship, read and
 * written only through its getters and setters; each field is 0 until set.
 */
package com.velrania.teacher.module.practice_evaluation.entity;

import java.io.Serializable;

public class CompanyEvalutionEntity implements Serializable {
    /**
     * All five fields are unchecked ints, so negative or out-of-range values pass straight through
     * the setters.
     */
    private int ability;
    private int achievements;//实习成就感
    /**
     * Time lengths are kept as bare ints; no unit is fixed here.
     */
    private int adaptPostTimeLength;
    private int attitude;//工作积极性
    private int suggestionPracticeTimeLength;

    public int getAbility() {
        return ability;
    }

    public int getAchievements() {
        return achievements;
    }

    public int getAdaptPostTimeLength() {
        return adaptPostTimeLength;
    }

    public int getAttitude() {
        return attitude;
    }

    public int getSuggestionPracticeTimeLength() {
        return suggestionPracticeTimeLength;
    }

    public void setAbility(int ability) {
        this.ability = ability;
    }

    public void setAchievements(int achievements) {
        this.achievements = achievements;
    }

    public void setAdaptPostTimeLength(int adaptPostTimeLength) {
        this.adaptPostTimeLength = adaptPostTimeLength;
    }

    public void setAttitude(int attitude) {
        this.attitude = attitude;
    }

    public void setSuggestionPracticeTimeLength(int suggestionPracticeTimeLength) {
        this.suggestionPracticeTimeLength = suggestionPracticeTimeLength;
    }
}
