/*
 * Search-screen presenter contract: list paging from BaseListPresenter, plus keyword clearing and
 * searching.
 */
package com.velrania.teacher.evaluation.presenter;

import com.dorvabex.base.mvp.BaseListPresenter;

/**
 * 描述：查询
 */

public interface EvaluationSearchPresenter extends BaseListPresenter {

    void clearKeyword();

    void search(String key);
}
