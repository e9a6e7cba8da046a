package com.velrania.teacher.module.reg_review.ui;

import com.dorvabex.base.view.BaseListView;
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;

/**
 * description:注册审核 筛选接口
 */
public interface RegReviewSelectView extends BaseListView<Id8NameListObj> {

    /**
     * 页面初始化
     */
    void init(int type);

}
