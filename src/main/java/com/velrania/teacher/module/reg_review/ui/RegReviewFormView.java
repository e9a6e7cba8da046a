/*
 * Contract for a screen that sets itself up once from a given RegReviewModel.
 */
package com.velrania.teacher.module.reg_review.ui;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.reg_review.entity.RegReviewModel;

public interface RegReviewFormView extends RequestTag {

    /**
     * 初始化
     */
    void init(RegReviewModel model);
}
