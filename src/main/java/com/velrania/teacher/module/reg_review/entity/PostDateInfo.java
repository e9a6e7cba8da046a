/*
 * Groups an enterprise or project name and a post name with a list of DateModel ranges for that
 * post. It is a Serializable holder with plain getters and setters and no checks, and the list is
 * stored and returned as given.
 */
package com.velrania.teacher.module.reg_review.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 岗位时间
 *
 */

public class PostDateInfo implements Serializable {

    private String enterpriseName; //项目名/企业名
    private String postName;//岗位名
    private List<DateModel> dates;

    public List<DateModel> getDates() {
        return dates;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getPostName() {
        return postName;
    }

    public void setDates(List<DateModel> dates) {
        this.dates = dates;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }
}
