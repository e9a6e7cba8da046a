/*
 * Serializable record of one adviser's entry, pairing the adviser's id, name and picture with a
 * text and an integer satisfaction score; StudentEvalutionDetailEntity keeps a list of these.
 */
package com.velrania.teacher.module.practice_evaluation.entity;

import java.io.Serializable;

public class EvalutionTEntity implements Serializable {
    /**
     * This is a long, unlike the String ids in StudentEvalutionEntity, so ids from the two types
     * cannot be compared without a conversion.
     */
    private long adviserId;
    private String adviserName;
    private String content;
    private String headPic;
    private int satisfaction;

    public long getAdviserId() {
        return adviserId;
    }

    public String getAdviserName() {
        return adviserName;
    }

    public String getContent() {
        return content;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getSatisfaction() {
        return satisfaction;
    }

    public void setAdviserId(long adviserId) {
        this.adviserId = adviserId;
    }

    public void setAdviserName(String adviserName) {
        this.adviserName = adviserName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setSatisfaction(int satisfaction) {
        this.satisfaction = satisfaction;
    }
}
