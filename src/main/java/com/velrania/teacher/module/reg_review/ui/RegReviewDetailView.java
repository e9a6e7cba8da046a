package com.velrania.teacher.module.reg_review.ui;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.reg_review.entity.RegReviewDetail;
import com.velrania.teacher.module.reg_review.entity.RegReviewDetail2;

/**
 * description:注册审核详情
 */
public interface RegReviewDetailView extends RequestTag {

    /**
     * 显示详情
     */
    void showDetail(RegReviewDetail item);

    /**
     * 显示详情
     */
    void showDetail(RegReviewDetail2 item);
}
