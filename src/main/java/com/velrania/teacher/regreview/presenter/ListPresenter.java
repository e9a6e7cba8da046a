/*
 * Contract for the filtered review list: paged loading, the state popup, college choice,
 * school-year loading and the adapter that carries the filter ids.
 */
package com.velrania.teacher.regreview.presenter;

import android.view.View;

import com.dorvabex.base.mvp.BaseListPresenter;
import com.velrania.teacher.module.reg_review.adpater.RegReviewSsAdapter;

public interface  ListPresenter  extends BaseListPresenter {

    void chooseCollege(View popupAnchor);

    void openChooseActivity();

    void showPopup(View popupAnchor);

    void setAdapter(RegReviewSsAdapter adapter);

    void loadSchoolYears(boolean isShowLoading);
}
