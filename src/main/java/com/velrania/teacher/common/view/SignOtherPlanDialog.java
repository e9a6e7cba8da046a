/*
 * Modal dialog that pages through plan entries from a clock-record request, lets the user toggle
 * entries on and off, and submits the chosen ids in one clock task request. The private
 * constructor sizes the window, builds the views in initViews and then starts loadPlans(true).
 * Pull-to-refresh calls refresh, which resets paging, and load-more calls loadPlans(false).
 * planList is shared with the adapter, each entry's selected flag is the only selection state, and
 * submitSign reads those flags. pageIndex holds the next page to request, and showState switches
 * between list, error and empty views.
 */
package com.velrania.teacher.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.dorvabex.base.listener.OnItemClickListener;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.AnimUtils;
import com.dorvabex.utils.DensityUtils;
import com.dorvabex.utils.ScreenUtils;
import com.dorvabex.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.sign.adapter.SignOtherPlanListAdapter;
import com.velrania.teacher.module.sign.entity.LocaitonState8Address;
import com.velrania.teacher.module.sign.entity.PlanDefaultVO;
import com.velrania.teacher.module.sign.entity.SignDetailVO;
import com.velrania.teacher.sign.api.ClockRecordApi;
import com.velrania.teacher.sign.api.ClockTaskApi;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 除计划以外的一键签到弹出层
 */

public class SignOtherPlanDialog extends Dialog implements View.OnClickListener {

    private SmartRefreshLayout refreshLayout;
    private LinearLayout loadingLayout;
    private ImageView loadingImage;
    private TextView emptyText;
    private RecyclerView recyclerView;
    private TextView cancelText;
    private TextView signText;

    /**
     * Next page to fetch, starting at 1; it is advanced only on a 200 response and reset to 1 by
     * refresh.
     */
    private int pageIndex = 1;
    /**
     * Same instance as the adapter's data, so it is only changed in place (addAll, clear) followed
     * by a notify call.
     */
    private List<PlanDefaultVO> planList = new ArrayList<>();
    private SignOtherPlanListAdapter planAdapter;
    private RequestTag requestHelper;
    /**
     * Its id scopes the clock-record request; location, address and clockInfo feed the submit, and
     * clockInfo's status feeds both requests.
     */
    private PlanDefaultVO planItem;
    private SignDetailVO.ClockInfo clockInfo;
    private AMapLocation location;
    private LocaitonState8Address address;

    public SignOtherPlanDialog(Context context, RequestTag requestHelper, PlanDefaultVO planItem, SignDetailVO.ClockInfo clockInfo, AMapLocation location, LocaitonState8Address address) {
        // Delegates with the dialog theme; the private constructor does all setup and starts the
        // first load.
        this(context, R.style.Dialog_Stytle, requestHelper, planItem, clockInfo, location, address);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel :
                dismiss();
                break;
            case R.id.tv_sign :
                submitSign();
                break;
        }
    }

    private SignOtherPlanDialog(Context context, int themeResId, RequestTag requestHelper, PlanDefaultVO planItem, SignDetailVO.ClockInfo clockInfo, AMapLocation location, LocaitonState8Address address) {
        super(context, themeResId);
        this.requestHelper = requestHelper;
        this.planItem = planItem;
        this.clockInfo = clockInfo;
        this.location = location;
        this.address = address;
        // Neither back nor an outside touch closes the dialog; in this class only cancel or a
        // successful submit does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_sign_other_plan_list_dialog , null);
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context,438)));
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is four fifths of the first value ScreenUtils.getScreenSize returns, dividing
        // first: 1080 gives 1080 / 5 * 4 = 864, and 1082 also gives 864.
        layoutParams.width = ScreenUtils.getScreenSize(context,true)[0] / 5 * 4;
        window.setAttributes(layoutParams);
        // initViews must run before loadPlans, since the request callbacks touch refreshLayout,
        // the adapter and the state views.
        initViews(view);
        loadPlans(true);
    }

    /**
     * Hides the empty text and the list and starts the spinner; showState is what later hides it
     * again.
     */
    private void showLoading() {
        emptyText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        AnimUtils.startLoading(loadingImage, 600);
    }

    private void submitSign() {
        // Collects the ids of entries whose selected flag was toggled on in the item click
        // handler, in list order.
        List<String> idList = new ArrayList<>();
        for (PlanDefaultVO planVO : planList) {
            if (planVO.isSelected()) {
                idList.add(planVO.getId());
            }
        }
        if (idList.size() == 0) {
            requestHelper.toast("当前未选中计划");
        } else {
            Gson gson = new Gson();
            // The ids go as a JSON array string, for example ["a","b"] for two selected entries.
            String ids = gson.toJson(idList);
            // location, address and clockInfo are dereferenced here, so all must be non-null when
            // sign is tapped.
            ClockTaskApi.postClockTask(getContext(), requestHelper, true, UserSession.getUid(getContext()), ids, location.getLatitude(), location.getLongitude(), address.getAddress(), clockInfo.getDate(), clockInfo.getStatus(), new ResultCallback<XybJavaResponseBean<Object>>() {

                @Override
                public void onSuccess(XybJavaResponseBean<Object> javaResponseBean) {
                    // Only code 200 closes the dialog; any other code shows an error toast and
                    // leaves the selection in place for another try.
                    if (javaResponseBean.getCode() == 200) {
                        dismiss();
                        ToastUtil.show(getContext(), "一键签到成功！", "", 0);
                    } else {
                        UiHelper.showErrorToast(getContext(), javaResponseBean);
                    }
                }
            });
        }
    }

    private void initViews(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        loadingLayout = (LinearLayout) view.findViewById(R.id.lly_loading);
        loadingImage = (ImageView) view.findViewById(R.id.iv_loading);
        emptyText = (TextView) view.findViewById(R.id.tv_empty);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        cancelText = (TextView) view.findViewById(R.id.tv_cancel);
        signText = (TextView) view.findViewById(R.id.tv_sign);
        cancelText.setOnClickListener(this);
        signText.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadPlans(false);
            }
        });
        planAdapter = new SignOtherPlanListAdapter(getContext(), planList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(planAdapter);
        planAdapter.setItemClickListener(new OnItemClickListener<PlanDefaultVO>() {
            @Override
            public void onItemClick(int position, PlanDefaultVO planDefaultVO) {
                // Selection lives on the entry object itself, so refresh, by clearing the list,
                // drops every selection.
                planDefaultVO.setSelected(!planDefaultVO.isSelected());
                planAdapter.notifyItemChanged(position);
            }
        });
    }

    private void loadPlans(final boolean isFirstLoading) {
        // Each page is requested with the same uid, plan id and clock status; only pageIndex
        // changes between calls.
        ClockRecordApi.fetchClockRecords(getContext(), requestHelper, false, UserSession.getUid(getContext()), planItem.getId(), clockInfo.getStatus(), pageIndex, new ResultCallback<XybJavaResponseBean<XybJavaListBean<PlanDefaultVO>>>() {
            @Override
            public void onResponse(Request response) {
                super.onResponse(response);
                // The full-screen spinner shows only for the constructor's first load; refresh and
                // load-more pass false and rely on the refresh layout's own indicators.
                if (pageIndex == 1 && isFirstLoading) {
                    showLoading();
                }
            }

            @Override
            public void onSuccess(XybJavaResponseBean<XybJavaListBean<PlanDefaultVO>> javaResponseBean) {
                switch (javaResponseBean.getCode()) {
                    case 200:
                        pageIndex++;
                        XybJavaListBean<PlanDefaultVO> data = javaResponseBean.getData();
                        // Once the next page would exceed maxPage, finishLoadMoreWithNoMoreData() is called.
                        // With maxPage 3 this happens after page 3 loads.
                        if (pageIndex > data.getMaxPage() && refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        List<PlanDefaultVO> items = data.getList();
                        if (items != null && items.size() > 0) {
                            planList.addAll(items);
                            planAdapter.notifyDataSetChanged();
                            showState(0);
                        } else {
                            // pageIndex was already advanced, so 2 means the first page came back empty
                            if (pageIndex == 2) {
                                showState(2);
                            }
                        }
                        break;
                    // A 404 is treated as no data rather than as an error.
                    case 404:
                        showState(2);
                        break;
                    default:
                        UiHelper.showErrorToast(getContext(), javaResponseBean);
                        // The error view replaces the list only when nothing has been loaded yet;
                        // on later pages the loaded entries stay visible alongside the toast.
                        if (pageIndex == 1) {
                            showState(1);
                        }
                        break;
                }

            }

            @Override
            public void onFailure(okhttp3.Call call, Exception e) {
                super.onFailure(call, e);
                // Unlike the default branch, a transport failure shows the error view on any page,
                // hiding entries already loaded.
                showState(1);
            }

            @Override
            public void onStart() {
                super.onStart();
                // Finishes both the refresh and the load-more indicator, so neither stays stuck
                // whichever one triggered this load.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

        });
    }

    private void refresh() {
        pageIndex = 1;
        planList.clear();
        planAdapter.notifyDataSetChanged();
        if (refreshLayout != null) {
            // Clears the no-more-data state that an earlier last page set, so load-more works
            // again after a refresh.
            refreshLayout.setNoMoreData(false);
        }
        // Passing false keeps the spinner hidden; the retry tap from showState(1) also arrives
        // here.
        loadPlans(false);
    }

    /**
     * 0 shows the list, 1 shows a tap-to-retry error, and 2 or any other value shows the empty
     * text; each case then hides the spinner.
     */
    private void showState(int state) {
        switch (state) {
            case 0 :
                emptyText.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                break;
            case 1 :
                emptyText.setText("数据获取失败，点击重试");
                emptyText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refresh();
                    }
                });
                emptyText.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
            case 2 :
            default:
                emptyText.setText("暂无数据");
                // Removes the retry handler that state 1 may have set, so tapping the empty text
                // no longer triggers a refresh.
                emptyText.setOnClickListener(null);
                emptyText.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
        }
        loadingLayout.setVisibility(View.GONE);
        AnimUtils.stopLoading(loadingImage);
    }
}
