/*
 * Wraps the list of RegReviewModel entries for a review list. The list is stored and returned as
 * given and is null until set.
 */
package com.velrania.teacher.module.reg_review.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 审核列表
 *
 */
public class RegReviewModelList implements Serializable {

    private List<RegReviewModel> list;

    public List<RegReviewModel> getList() {
        return list;
    }

    public void setList(List<RegReviewModel> list) {
        this.list = list;
    }
}
