/*
 * A serializable wrapper around one RegReviewModel list, which stays null until setList is called.
 */
package com.velrania.user.module.reg_review.entity;

import java.io.Serializable;
import java.util.List;

public class RegReviewModelList implements Serializable {

    private List<RegReviewModel> list;

    public List<RegReviewModel> getList() {
        return list;
    }

    public void setList(List<RegReviewModel> list) {
        this.list = list;
    }
}
