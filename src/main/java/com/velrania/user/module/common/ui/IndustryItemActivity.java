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
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.module.common.adapter.IndustryListItem2Adapter;
import com.velrania.user.module.common.entity.IndystryInfo;
import com.velrania.user.module.common.entity.IndystryInfoItem;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

/**
 * Lists the sub-items of the single IndystryInfo passed in as "DATA". Picking one returns it with
 * RESULT_OK to IndustryActivity, which handles request code 122.
 */
public class IndustryItemActivity extends BaseActivity implements View.OnClickListener {
    PtrClassicFrameLayout ptrFrame;
    RecyclerView recyclerView;
    IndustryListItem2Adapter adapter;
    LinearLayout emptyLayout;
    ArrayList<IndystryInfoItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry_item);
        initViews();
        // No request is made here; the items come from the launching intent.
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
        recyclerView.a(new OnRcvScrollListener(context));
        adapter = new IndustryListItem2Adapter(this, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<IndystryInfoItem>() {
            @Override
            public void onItemClick(int position, IndystryInfoItem item) {
                // IndustryActivity reads this "DATA" extra and requires RESULT_OK before
                // forwarding the item.
                Intent intent = new Intent();
                intent.putExtra("DATA", item);
                setResult(RESULT_OK, intent);
                finish();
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
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                emptyLayout.setVisibility(View.GONE);
                // Rows are cleared before reloading because loadItems appends. A refresh re-reads
                // the same intent extra, so the same list is rebuilt.
                items.clear();
                adapter.notifyDataSetChanged();
                loadItems(false);
            }
        });
    }

    private void loadItems(boolean showLoading) {
        IndystryInfo item = (IndystryInfo) getIntent().getSerializableExtra("DATA");
        // Precondition: the "DATA" extra is an IndystryInfo whose item list is non-null, otherwise
        // addAll throws.
        items.addAll(item.getItem_list());
        adapter.notifyDataSetChanged();
        ptrFrame.d();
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

}
