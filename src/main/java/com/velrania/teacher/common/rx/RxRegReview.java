/*
 * Carries a list of RegReviewModel changes with an rxId handed to BaseRx; the list is null after
 * the rxId-only constructor.
 */
package com.velrania.teacher.common.rx;

import com.velrania.teacher.base.BaseRx;
import com.velrania.teacher.module.reg_review.entity.RegReviewModel;

import java.util.List;

public class RxRegReview extends BaseRx {
    private List<RegReviewModel> changeDatas;

    public List<RegReviewModel> getChangeDatas() {
        return this.changeDatas;
    }

    public RxRegReview(int rxId) {
        super(rxId);
    }

    /**
     * Keeps the caller's list reference, so later edits to it show through getChangeDatas.
     */
    public RxRegReview(int rxId, List<RegReviewModel> changeDatas) {
        super(rxId);
        this.changeDatas = changeDatas;
    }

    public void setChangeDatas(List<RegReviewModel> changeDatas) {
        this.changeDatas = changeDatas;
    }
}
