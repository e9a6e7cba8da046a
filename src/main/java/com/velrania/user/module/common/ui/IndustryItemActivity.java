/*
 * Shows the sub-items of one industry category without any network call. loadItems copies them
 * from the launch intent into the list shared with the adapter. Tapping a sub-item returns it as
 * the result and closes the screen. Pull-to-refresh clears the list and copies it again from the
 * same intent, so it rebuilds the same content.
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
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.common.interfaces.OnRcvScrollListener;
import com.velrania.teacher.module.common.adapter.IndustryListItem2Adapter;
import com.velrania.teacher.module.common.entity.IndystryInfoItemVO;
import com.velrania.teacher.module.common.entity.IndystryInfoVO;

import java.util.ArrayList;

/**
 * Lists the sub-items of the single IndystryInfoVO passed in as "DATA". Picking one returns it with
 * RESULT_OK to IndustryActivity, which handles request code 122.
 */
public class IndustryItemActivity extends XybActivity implements View.OnClickListener {
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    IndustryListItem2Adapter adapter;
    LinearLayout emptyLayout;
    /**
     * Shared with the adapter and changed only in place, so every change must be followed by
     * notifyDataSetChanged.
     */
    ArrayList<IndystryInfoItemVO> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry_item);
        initViews();
        loadItems(true);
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
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context));
        adapter = new IndustryListItem2Adapter(this, items);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemResultListener<IndystryInfoItemVO>() {
            @Override
            public void onItemResult(int position, IndystryInfoItemVO item) {
                // The result Intent carries the chosen IndystryInfoItemVO under "DATA", which
                // IndustryActivity reads for request 122.
                Intent intent = new Intent();
                intent.putExtra("DATA", item);
                setResult(RESULT_OK, intent);
                // setResult comes before finish, so the caller gets the item when this screen
                // closes.
                finish();
            }
        });

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        //设置监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // loadItems appends, so the list is cleared first. Without this, a category with 4
                // sub-items would show 8 after one refresh.
                emptyLayout.setVisibility(View.GONE);
                items.clear();
                adapter.notifyDataSetChanged();
                loadItems(false);
            }
        });
    }

    private void loadItems(boolean showLoading) {
        // Reads the extra again on each call instead of keeping a copy, so a refresh uses the same
        // source as the first load.
        IndystryInfoVO item = (IndystryInfoVO) getIntent().getSerializableExtra("DATA");
        // Precondition: the "DATA" extra is an IndystryInfoVO whose item list is non-null, otherwise
        // addAll throws.
        items.addAll(item.getItem_list());
        adapter.notifyDataSetChanged();
        // The copy is synchronous, so the refresh animation ends as soon as the data is in place.
        // On the first load no refresh is running.
        refreshLayout.finishRefresh();
    }

    /**
     * 设置头部标题栏
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        // Uses the same title as the category screen, so both steps read as one picker.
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

}
