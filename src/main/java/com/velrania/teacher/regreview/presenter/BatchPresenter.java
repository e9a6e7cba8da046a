/*
 * Contract for a screen that submits or refuses the selected review items of a list and keeps a
 * select-all toggle in step with them.
 */
package com.velrania.teacher.regreview.presenter;

import android.view.View;

import com.dorvabex.base.mvp.BaseListPresenter;
import com.velrania.teacher.module.reg_review.entity.RegReviewModel;

import java.util.List;

public interface  BatchPresenter extends BaseListPresenter{

    void submitBatch(View view);

    void refuseBatch(View view);

    void syncSelectAll(List<RegReviewModel> list);

    void toggleSelectAll(List<RegReviewModel> list);
}
