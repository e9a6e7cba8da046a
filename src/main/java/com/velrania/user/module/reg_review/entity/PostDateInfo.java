/*
 * A serializable bean that pairs a post name and an enterprise name with a list of DateModel
 * entries, using plain getters and setters.
 */
package com.velrania.user.module.reg_review.entity;

import java.io.Serializable;
import java.util.List;

public class PostDateInfo implements Serializable {
    private String postName;
    private String enterpriseName;
    /**
     * Null until setDates is called. The setter stores the given list reference and the getter
     * returns it.
     */
    private List<DateModel> dates;

    public List<DateModel> getDates() {
        return dates;
    }

    public void setDates(List<DateModel> dates) {
        this.dates = dates;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }


}
