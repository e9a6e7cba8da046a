/*
 * Filter-screen presenter contract: list paging, plus loading school years, choosing the
 * evaluation type, supplying the adapter that holds filter ids, and opening search.
 */
package com.velrania.teacher.mvp.evaluation.presenter;

import android.view.View;

import com.dorvabex.base.mvp.BaseListPresenter;
import com.velrania.teacher.module.practice_evaluation.adapter.MyEvaluationSsAdapter;

/**
 * 描述：过滤
 */

public interface PracticeEvaluationFilterPresenter extends BaseListPresenter {

    void loadSchoolYears(boolean isLoading);
    void setEvaluate(int evaluate);
    void setAdapter(MyEvaluationSsAdapter adapter);
    void onSearchClick(View view);
}
