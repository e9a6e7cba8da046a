package com.velrania.teacher.help_center.contract;

import android.view.View;

import com.velrania.teacher.module.help_center.entity.ProblemDetailVO;

public interface ProblemDetailPresenter {

    /**
     * 加载问题详情
     */
    void loadProblemDetail(String problemId);

    /**
     * 显示帮助文档更多菜单
     */
    void showDetailMenu(View mViewAnchorDetail, ProblemDetailVO mDetail);

    /**
     * 打开客服在线窗口
     */
    void openFeedbackHelp();
}
