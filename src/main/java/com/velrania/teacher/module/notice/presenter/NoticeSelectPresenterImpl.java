/*
 * Drives the selection-and-publish flow for a notice. The three openType methods share one
 * pattern. If SelectDataCache already holds data, they start SelectCollegeActivity with their
 * number as the "TYPE" extra. Otherwise they call loadSelectData, whose success handler stores the
 * tree and calls the same open method again. The list methods page an id-and-name list through a
 * ListHelper. publish sends the cached selection, then on success clears the cache and closes both
 * the writing screen and this one.
 */
package com.velrania.teacher.module.notice.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorvabex.manager.ActivityStackManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.notice.entity.SelectData;
import com.velrania.teacher.module.notice.ui.NameListView;
import com.velrania.teacher.module.notice.ui.NoticeWriteActivity;
import com.velrania.teacher.module.notice.ui.SelectCollegeActivity;
import com.velrania.teacher.module.notice.ui.SelectedListActivity;
import com.velrania.teacher.module.notice.cache.SelectDataCache;
import com.velrania.teacher.notice.request.IdNameListRequest;
import com.velrania.teacher.notice.request.NoticePublishRequest;
import com.velrania.teacher.notice.request.SelectDataRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class NoticeSelectPresenterImpl implements NoticeSelectPresenter {

    private Activity activity;
    private NameListView view;
    /**
     * Paging state for the id-and-name list, reset by refresh before each fresh load.
     */
    private ListHelper<Id8NameVO> helper;

    public NoticeSelectPresenterImpl(Activity activity, NameListView view,
                                     View loadingView, SmartRefreshLayout smartRefreshLayout) {
        this.activity = activity;
        this.view = view;
        this.view.init();
        helper = new ListHelper<>(activity, loadingView, smartRefreshLayout);
    }

    @Override
    public void openSelectedList() {
        Intent intent = new Intent(activity, SelectedListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void openTypeThreeSelect() {
        // Example: a first call with an empty cache requests the data. On a 200 response setTree
        // fills the cache and case 3 calls this method again, which starts the screen with TYPE 3
        // if the cache now reports loaded data.
        if (SelectDataCache.isDataLoaded()) {
            Intent intent = new Intent(activity, SelectCollegeActivity.class);
            intent.putExtra("TYPE", 3);
            activity.startActivity(intent);
        } else {
            loadSelectData(3);
        }
    }

    @Override
    public void publish() {
        NoticePublishRequest.requestPublishNotice(activity, view,
                new ResultCallback<XybJavaResponseBean<String>>() {

                    @Override
                    public void onSuccess(XybJavaResponseBean<String> bean) {
                        if (bean.getCode() == 200) {
                            // The cache is cleared only after a 200 response, so a failed publish
                            // keeps the selection for another attempt.
                            SelectDataCache.clearCache(activity);
                            // Finishes any NoticeWriteActivity held by ActivityStackManager, then
                            // this activity, so both the writing and selection screens close.
                            ActivityStackManager.getInstance().finishActivities(new Class[]{NoticeWriteActivity.class});
                            activity.finish();
                        } else {
                            UiHelper.showErrorToast(activity, bean);
                        }
                    }
                });
    }

    @Override
    public void openTypeOneSelect() {
        if (SelectDataCache.isDataLoaded()) {
            Intent intent = new Intent(activity, SelectCollegeActivity.class);
            intent.putExtra("TYPE", 1);
            activity.startActivity(intent);
        } else {
            loadSelectData(1);
        }
    }

    @Override
    public void openTypeTwoSelect() {
        if (SelectDataCache.isDataLoaded()) {
            Intent intent = new Intent(activity, SelectCollegeActivity.class);
            intent.putExtra("TYPE", 2);
            activity.startActivity(intent);
        } else {
            loadSelectData(2);
        }
    }

    @Override
    public void refresh(boolean isShowLoading) {
        // Clears shown rows and resets paging before the reload, so new results start from the
        // helper's reset page.
        view.clearList();
        helper.reset();
        loadList(isShowLoading);
    }

    @Override
    public void loadList(boolean isShowLoading) {

        IdNameListRequest.requestIdNameList(activity, helper, view, isShowLoading,
                new ResultCallback<XybJavaResponseBean<List<Id8NameVO>>>() {

                    @Override
                    public void onSuccess(XybJavaResponseBean<List<Id8NameVO>> bean) {
                        // handleListResponse takes a plain list body here, whereas the notice list
                        // passes a paged XybJavaListBean to handleResponse.
                        helper.handleListResponse(bean, new ListHelper.DataCallback<Id8NameVO>() {
                            @Override
                            public void onData(List<Id8NameVO> beans) {
                                view.updataList(beans);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        // Ends the load-more state after the base failure handling has run.
                        helper.finishLoadMore();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        helper.finishRefresh();
                    }
                });
    }

    @Override
    public void loadSelectData(final int type) {
        SelectDataRequest.requestSelectData(activity, view, type,
                new ResultCallback<XybJavaResponseBean<List<SelectData>>>() {

                    @Override
                    public void onResponse(Request request) {
                        super.onResponse(request);
                        // The loading view is shown here unless type is 0; onStart hides it again
                        // under the same condition.
                        if (type != 0) view.showLoading();
                    }

                    @Override
                    public void onSuccess(XybJavaResponseBean<List<SelectData>> bean) {
                        if (bean.getCode() == 200) {
                            // Stores the tree before the switch so the open method called next can
                            // find it in the cache.
                            SelectDataCache.setTree(bean.getData());
                            // 数据缓存后重新打开对应的选择页
                            switch (type) {
                                case 1:
                                    openTypeOneSelect();
                                    break;
                                case 2:
                                    openTypeTwoSelect();
                                    break;
                                case 3:
                                    openTypeThreeSelect();
                                    break;
                            }
                        } else {
                            // Error toasts are suppressed for type 0, matching its silent load.
                            if (type != 0) UiHelper.showErrorToast(activity, bean);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (type != 0) view.dissLoading();
                    }
                });
    }

    @Override
    public void loadMore() {
        // Loads with the helper's current page state and no loading view; in this class only
        // refresh resets the helper.
        loadList(false);
    }
}
