/*
 * Drives a batch-review screen over a list that comes in the activity's DATA extra rather than
 * from a request. loadList reads that list into reviewList and shows it, and submitBatch and
 * refuseBatch then collect the items whose selected flag is set. Submitting sends those items in
 * one batch update, while refusing hands them on to RefuseReasonActivity. The allSelected field is
 * shared by syncSelectAll and toggleSelectAll and decides what the next toggle does.
 */
package com.velrania.teacher.regreview.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorvabex.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.rx.RxRegReview;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.regreview.api.RegReviewBatchUpdate;
import com.velrania.teacher.module.reg_review.entity.RegReviewModel;
import com.velrania.teacher.module.reg_review.entity.RegReviewModelList;
import com.velrania.teacher.module.reg_review.ui.RefuseReasonActivity;
import com.velrania.teacher.module.reg_review.ui.RegReviewModelView;

import java.util.ArrayList;
import java.util.List;

public class BatchPresenterImpl implements BatchPresenter {

    private Activity activity;
    private RegReviewModelView view;
    private ListHelper<RegReviewModel> listHelper;
    private RegReviewModelList reviewList;
    // true when the next toggle should select every item
    private boolean allSelected = true;

    public BatchPresenterImpl(Activity activity, RegReviewModelView v, View avBaseAdapterView, SmartRefreshLayout smartRefreshLayout) {
        this.activity = activity;
        this.view = v;
        listHelper = new ListHelper<>(activity, avBaseAdapterView, smartRefreshLayout);
        // The view is set up from the TYPE string extra, and nothing loads until loadList is
        // called.
        view.init(this.activity.getIntent().getStringExtra("TYPE"));
    }

    @Override
    public void loadList(boolean showLoading) {
        // The DATA extra is read again on every load, so refresh and loadMore show the handed-in
        // list again rather than fetching.
        reviewList = (RegReviewModelList) activity.getIntent().getSerializableExtra("DATA");
        if (reviewList != null) {
            view.updataList(reviewList.getList());
        }
    }

    @Override
    public void refresh(boolean b) {
        view.clearList();
        listHelper.reset();
        loadList(b);
    }

    @Override
    public void loadMore() {
        loadList(false);
    }

    @Override
    public void submitBatch(View view) {
        List<RegReviewModel> selected = new ArrayList<>();
        // Requires loadList to have set reviewList. Only items whose selected flag is set are
        // sent.
        for (RegReviewModel li : reviewList.getList()) {
            if (li.isSelected()) {
                selected.add(li);
            }
        }
        // The items go with the value 4 and an empty reason, and an empty selection is still sent.
        RegReviewBatchUpdate.batchUpdate(activity, BatchPresenterImpl.this.view, selected, 4, "",new ResultCallback<XybJavaResponseBean<Object>>() {

            @Override
            public void onSuccess(XybJavaResponseBean<Object> response) {
                // Any code other than 200 only shows an error toast and keeps the screen open.
                if (response.getCode() != 200) {
                    UiHelper.showErrorToast(activity, response);
                } else {
                    // Event type 1 carries the sent items to REG_REVIEW_EVENT listeners before the
                    // screen closes.
                    RxRegReview event = new RxRegReview(1, selected);
                    RxBus.getInstance().post("REG_REVIEW_EVENT", event);
                    activity.finish();
                }
            }

        });
    }

    @Override
    public void refuseBatch(View view) {
        // Nothing is sent here. The selected items are wrapped in a new RegReviewModelList and go
        // to RefuseReasonActivity as its DATA extra.
        Intent intent = new Intent(activity, RefuseReasonActivity.class);
        List<RegReviewModel> selected = new ArrayList<>();
        for (RegReviewModel li : reviewList.getList()) {
            if (li.isSelected()) {
                selected.add(li);
            }
        }
        RegReviewModelList selectedList = new RegReviewModelList();
        selectedList.setList(selected);
        intent.putExtra("DATA", selectedList);
        activity.startActivity(intent);
    }

    @Override
    public void syncSelectAll(List<RegReviewModel> allList) {
        if (allList != null && allList.size() > 0) {
            // allSelected ends false only when every item is selected, and it becomes true at the
            // first unselected item. Example: three items with one unselected give true, so the
            // next toggle selects all. A null or empty list keeps the old value.
            allSelected = false;
            for (RegReviewModel item : allList) {
                if (!item.isSelected()) {
                    allSelected = true;
                    return;
                }
            }
        }
    }

    @Override
    public void toggleSelectAll(List<RegReviewModel> allList) {
        if (allList != null && allList.size() > 0) {
            // True selects every item and sets the flag to false, while false clears every item
            // and sets it to true. The view then gets the new flag. Null or empty lists change
            // nothing.
            if (allSelected) {
                for (RegReviewModel item : allList) {
                    item.setSelected(true);
                }
                allSelected = false;
            } else {
                for (RegReviewModel item : allList) {
                    item.setSelected(false);
                }
                allSelected = true;
            }
            view.updataList(allSelected);
        }
    }
}
