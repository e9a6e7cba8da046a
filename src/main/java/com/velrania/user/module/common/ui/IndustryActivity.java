/*
 * Lets the user pick an industry in two steps: a category list loaded from the server, then that
 * category's sub-items on a second screen. The industries list is shared with the adapter and
 * changed in place, and each change is followed by notifyDataSetChanged. onCreate builds the views
 * and loads with a loading indicator, while pull-to-refresh clears the list and reloads without
 * one. Tapping a category starts the sub-item screen with request code 122, and onActivityResult
 * passes its pick on and closes this screen.
 */
package com.velrania.user.module.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.api.IndustryListApi;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.common.interfaces.OnRcvScrollListener;
import com.velrania.teacher.module.common.adapter.IndustryList2Adapter;
import com.velrania.teacher.module.common.entity.IndystryInfoItemVO;
import com.velrania.teacher.module.common.entity.IndystryInfoVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows industry categories from IndustryListApi. Tapping one opens IndustryItemActivity, and the
 * sub-item picked there is passed back to this screen's caller under "DATA".
 */
public class IndustryActivity extends XybActivity implements View.OnClickListener {
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    IndustryList2Adapter adapter;
    LinearLayout emptyLayout;
    /**
     * The same instance the adapter holds; it is cleared and appended to but never replaced, so
     * the adapter always sees the current contents.
     */
    ArrayList<IndystryInfoVO> industries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry);
        initViews();
        // Only the first load asks for the loading indicator; refreshes pass false.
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
        // A staggered grid with one column behaves as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context));
        adapter = new IndustryList2Adapter(this, industries);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemResultListener<IndystryInfoVO>() {
            @Override
            public void onItemResult(int position, IndystryInfoVO item) {
                Intent intent = new Intent(context, IndustryItemActivity.class);
                intent.putExtra("DATA", item);
                // 122 must match the case in onActivityResult, or the sub-item pick is ignored.
                startActivityForResult(intent, 122);
            }
        });

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        //设置监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Hides the empty view and empties the list before reloading. A reload that fails
                // with a non-200 code shows the empty view again over an empty list.
                emptyLayout.setVisibility(View.GONE);
                industries.clear();
                adapter.notifyDataSetChanged();
                loadData(false);
            }
        });
    }

    /**
     * Appends the reply to industries instead of replacing it, so callers must start from an empty
     * list. The first load starts empty, and onRefresh clears first; otherwise a refresh of 10
     * categories would show 20.
     */
    private void loadData(boolean showLoading) {
        IndustryListApi.fetchIndustryList(context, this, showLoading,
                new ResultCallback<XybJavaResponseBean<List<IndystryInfoVO>>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<List<IndystryInfoVO>> response) {
                        // Code 200 means success, and any other code shows the empty view. A
                        // successful reply with a null or empty list adds nothing and leaves the
                        // empty view hidden.
                        switch (response.getCode()) {
                            case 200:
                                if (response.getData() != null && response.getData().size() > 0) {
                                    industries.addAll(response.getData());
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            default:
                                emptyLayout.setVisibility(View.VISIBLE);
                                break;
                        }
                    }

                    @Override
                    public void onStart() {
                        // Runs when the request ends, so it runs whichever code branch was taken.
                        refreshLayout.finishRefresh();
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
        // Only the back button is handled; other ids fall through.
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
        // Other request codes are ignored. If the user backs out of the sub-item screen without a
        // pick, this screen stays open on its list.
        switch (requestCode) {
            case 122:
                if (resultCode == RESULT_OK) {
                    // The sub-item is forwarded unchanged with the same "DATA" key and RESULT_OK.
                    // The caller therefore receives an IndystryInfoItemVO, not an IndystryInfoVO.
                    IndystryInfoItemVO item = (IndystryInfoItemVO) data.getSerializableExtra("DATA");
                    // A result without a sub-item leaves this screen open.
                    if (item != null) {
                        Intent intent = new Intent();
                        intent.putExtra("DATA", item);
                        setResult(RESULT_OK, intent);
                        // IndustryItemActivity has already finished, so one pick closes both
                        // screens and returns straight to the caller.
                        finish();
                    }
                }
                break;
        }
    }

}
