/*
 * Loads one insurance record's detail for a view. loadInsDetail hands the id and dialog flag to
 * InsDetailApi, with the view also serving as the request tag. When the reply arrives, it either
 * shows an error toast or passes the parsed data to the view. The activity and view are the
 * BasePresenter fields set by the constructor.
 */
package com.velrania.teacher.insurance.presenter;

import android.app.Activity;

import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.insurance.api.InsDetailApi;
import com.velrania.teacher.insurance.view.InsDetailLoader;
import com.velrania.teacher.insurance.view.InsDetailView;
import com.velrania.teacher.module.insurance.entity.InsDetail2VO;

public class InsDetailPresenter extends BasePresenter<InsDetailView> implements InsDetailLoader{

    public InsDetailPresenter(Activity activity, InsDetailView model) {
        super(activity, model);
    }

    @Override
    public void loadInsDetail(boolean showDlg, String insId) {
       InsDetailApi.loadInsDetail(activity, model, showDlg, insId, new ResultCallback<XybJavaResponseBean<InsDetail2VO>>(){
           @Override
           public void onSuccess(XybJavaResponseBean<InsDetail2VO> resultBean) {
               // Any response code other than 200 is treated as an error, and the view is not
               // updated.
               if (resultBean.getCode()!= 200) {
                   UiHelper.showErrorToast(activity, resultBean);
               } else {
                   model.setInsDetail(resultBean.getData());
               }
           }
       });
    }
}
