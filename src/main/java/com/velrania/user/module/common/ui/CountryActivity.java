/*
 * Shows, under the title 国家列表, the area list fetched for the country, province, city and area ids
 * read from the launching intent. readIntentExtras must run before initViews, because initViews
 * ends with loadAreas, which sends those ids to AreaApi.requestAreas. This class itself never
 * calls setResult, and the back row simply closes it.
 */
package com.velrania.user.module.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvabex.utils.StringUtils;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.module.common.api.AreaApi;
import com.velrania.user.module.common.adapter.AreaListAdapter;
import com.velrania.user.module.common.entity.AreaInfo;
import com.velrania.user.module.common.entity.AreaList;

import java.util.ArrayList;

/**
 * 国家页面
 */

public class CountryActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    AreaListAdapter areaAdapter;
    /**
     * Rows given to the adapter; cleared at the start of each load and filled from the response.
     */
    ArrayList<AreaInfo> areaInfos =new ArrayList<>();
    String countryId;
    String provinceId;
    String cityId;
    String areaId;
    LinearLayout emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        readIntentExtras();
        initViews();
    }
    /**
     * 获取传过来的参数数据
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        countryId = intent.getStringExtra("COUNTRY_ID");
        provinceId = intent.getStringExtra("PROVINCE_ID");
        cityId = intent.getStringExtra("CITY_ID");
        areaId = intent.getStringExtra("AREA_ID");
        // Ids that StringUtils.isEmpty reports empty become "0". For example, opening with no
        // extras at all sends "0" for all four ids.
        if (StringUtils.isEmpty(countryId)) countryId = "0";
        if (StringUtils.isEmpty(provinceId)) provinceId = "0";
        if (StringUtils.isEmpty(cityId)) cityId = "0";
        if (StringUtils.isEmpty(areaId)) areaId = "0";
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("国家列表");
        LinearLayout lly_back = (LinearLayout) findViewById(R.id.lly_back);
        lly_back.setOnClickListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.lly_empty);
        // init views
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // One vertical span, so rows stack as a single-column list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context));

        areaAdapter= new AreaListAdapter(this, areaInfos);
        recyclerView.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(new AreaListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AreaInfo areaInfo) {
            }
        });

        loadAreas();
    }

    /**
     * 加载地址列表数据
     */
    private void loadAreas() {
        // Clear and redraw first, so old rows are not shown while the request runs.
        areaInfos.clear();
        areaAdapter.notifyDataSetChanged();
        AreaApi.requestAreas(this, countryId, provinceId, cityId, areaId, new ResponseCallback<BaseResponse<AreaList>>(context,true) {
            @Override
            public void onResponse(BaseResponse<AreaList> response) {
                super.onResponse(response);
                // State 0 appends the address list and refreshes. State 1 shows the empty layout.
                // Any other state leaves the list empty with no empty layout.
                switch (response.getStates()){
                    case 0:
                        areaInfos.addAll(response.getData().getAddress_list());
                        areaAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        emptyLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                // The back row is the only view given this listener; it finishes without a result.
                goBack();
                break;
        }
    }

    /**
     * 返回上一页
     */
    private void goBack() {
        finish();
    }
}
