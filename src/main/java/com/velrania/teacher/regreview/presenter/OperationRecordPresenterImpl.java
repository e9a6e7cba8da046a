/*
 * Loads the operation records of a given type and passes them to OperationRecordView. The request
 * is made with a flag of true, and the callback handles only onSuccess. Code 200 sends the data to
 * updataList without a null check, and any other code shows an error toast.
 */
package com.velrania.teacher.regreview.presenter;

import android.app.Activity;

import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.regreview.api.OperationRecordList;
import com.velrania.teacher.module.reg_review.entity.OperationRecord;
import com.velrania.teacher.module.reg_review.ui.OperationRecordView;

import java.util.List;

public class OperationRecordPresenterImpl implements RecordPresenter {
    private Activity activity;
    private OperationRecordView view;

    public OperationRecordPresenterImpl(Activity activity, OperationRecordView v) {
        this.activity = activity;
        this.view = v;
    }


    @Override
    public void loadRecords(String type) {
        OperationRecordList.loadRecords(activity, view, true, type,new ResultCallback<XybJavaResponseBean<List<OperationRecord>>>() {

            @Override
            public void onSuccess(XybJavaResponseBean<List<OperationRecord>> response) {
                if (response.getCode() != 200) {
                    UiHelper.showErrorToast(activity, response);
                } else {
                    view.updataList(response.getData());
                }
            }

        });
    }
}
