package com.velrania.teacher.module.reg_review.ui;

import com.dorvabex.base.view.BaseListView;
import com.velrania.teacher.module.blog_marking.entity.BlogScreeningVO;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;
import com.velrania.teacher.module.reg_review.entity.RegReviewModel;

import java.util.List;

/**
 * description:注册审核 筛选接口
 */
public interface RegReviewFilterView extends BaseListView<RegReviewModel> {

    /**
     * 页面初始化
     */
    void init();

    /**
     * 获取列表
     */
    List<RegReviewModel> getList();
    /**
     * 设置学年
     */
    void setShoolYear(List<Id8NameVO> result);
    /**
     * 学期
     *
     * @param result
     * @param isChoose 是否选中第一位
     */
    void setTerm(List<Id8NameListObj> result, boolean isChoose);
    /**
     * 选中状态设置
     */
    void setState(BlogScreeningVO.StateInfo stateInfo);
    /**
     * 状态view显示
     */
    void updataStateView();

    /**
     * 更新选择icon显示
     */
    void ckYearOrTerm();
    /**
     * 恢复view显示
     */
    void restoreView();

}
