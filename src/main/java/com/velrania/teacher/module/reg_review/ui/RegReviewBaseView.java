package com.velrania.teacher.module.reg_review.ui;

import com.dorvabex.base.view.RequestTag;

/**
 * Description:注册审核 列表
 */
public interface RegReviewBaseView extends RequestTag {

}
