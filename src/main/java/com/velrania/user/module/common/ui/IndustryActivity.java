package com.velrania.user.module.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.module.common.api.IndustryApi;
import com.velrania.user.module.common.adapter.IndustryList2Adapter;
import com.velrania.user.module.common.entity.IndystryInfo;
import com.velrania.user.module.common.entity.IndystryInfoItem;
import com.velrania.user.module.common.entity.IndystryList;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

/**
 * Shows industry categories from IndustryApi. Tapping one opens IndustryItemActivity, and the
 * sub-item picked there is passed back to this screen's caller under "DATA".
 */
public class IndustryActivity extends BaseActivity implements View.OnClickListener {
    PtrClassicFrameLayout ptrFrame;
    RecyclerView recyclerView;
    IndustryList2Adapter adapter;
    LinearLayout emptyLayout;
    ArrayList<IndystryInfo> industries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry);
        initViews();
        // The first load shows the loading indicator. Pull-to-refresh reloads pass false instead.
        loadData(true);
    }

    /**
     * 初始化view
     */
    private void initViews() {
        initToolbar();
        initList();
    }

    /**
     * 初始化列表
     */
    private void initList() {
        emptyLayout = (LinearLayout) findViewById(R.id.lly_empty);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));
        recyclerView.a(new OnRcvScrollListener(context));
        adapter = new IndustryList2Adapter(this, industries);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<IndystryInfo>() {
            @Override
            public void onItemClick(int position, IndystryInfo item) {
                Intent intent = new Intent(context, IndustryItemActivity.class);
                intent.putExtra("DATA", item);
                // Request code 122 is matched in onActivityResult, so change both together.
                startActivityForResult(intent, 122);
            }
        });

        ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.ptr_frame);
        //设置头部
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        ptrFrame.setHeaderView(header);
        ptrFrame.a(header);
        //设置监听
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when recyclerView cannot scroll further up. The check
                // uses recyclerView, not the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Old rows are cleared before refetching because loadData only appends. Without
                // this, every refresh would duplicate the list.
                emptyLayout.setVisibility(View.GONE);
                industries.clear();
                adapter.notifyDataSetChanged();
                loadData(false);
            }
        });
    }

    private void loadData(boolean showLoading) {
        IndustryApi.getIndustries(context,
                new ResponseCallback<BaseResponse<IndystryList>>(context, showLoading) {
                    @Override
                    public void onSuccess(BaseResponse<IndystryList> response) {
                        super.onSuccess(response);
                        // State 0 means success, and any other state shows the empty view. A
                        // successful reply with a null or empty list adds nothing and leaves the
                        // empty view hidden.
                        switch (response.getStates()) {
                            case 0:
                                if (response.getData().getIndystry_list() != null && response.getData()
                                        .getIndystry_list().size() > 0) {
                                    industries.addAll(response.getData().getIndystry_list());
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            default:
                                emptyLayout.setVisibility(View.VISIBLE);
                                break;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Sits in onFinish, so it runs whichever states branch was taken.
                        ptrFrame.d();
                    }
                });
    }

    /**
     * 设置头部标题栏
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.tv_title)).setText("选择行业");
        ((LinearLayout) findViewById(R.id.lly_back)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_back:
                goBack();
                break;
            default:
                break;
        }
    }

    /**
     * 返回
     */
    private void goBack() {
        this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 122:
                // A cancelled pick leaves this screen open so the user can choose another
                // category.
                if (resultCode == RESULT_OK) {
                    // The sub-item is forwarded unchanged with the same "DATA" key and RESULT_OK.
                    // The caller therefore receives an IndystryInfoItem, not an IndystryInfo.
                    IndystryInfoItem item = (IndystryInfoItem) data.getSerializableExtra("DATA");
                    if (item != null) {
                        Intent intent = new Intent();
                        intent.putExtra("DATA", item);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
        }
    }

}
