package com.velrania.teacher.module.reg_review.ui;

import com.dorvabex.base.view.BaseListView;
import com.velrania.teacher.module.reg_review.entity.RegReviewModel;

/**
 * Description:注册审核 列表
 */
public interface RegReviewModelView extends BaseListView<RegReviewModel> {

    /**
     * 更新列表
     *
     * @param loadingType
     */
    void updataList(boolean loadingType);


    /**
     * 初始化
     */
    void init(String id);

}
