/*
 * Lets the user pick a province from a list loaded by AreaApi, then returns the choice as a
 * RadioList under "DATA". Intent extras supply the country, province, city and area ids for the
 * query, with empty ones becoming "0", and say whether a school must also be picked. Tapping an
 * item resets the list to that item, then either returns at once, opens SchoolActivity, or opens
 * CityActivity. The child's RadioList is appended in onActivityResult and the combined list is
 * returned.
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
import com.velrania.user.module.common.commonApi.AreaApi;
import com.velrania.user.module.common.adapter.AreaListAdapter;
import com.velrania.user.module.common.entity.AreaInfo;
import com.velrania.user.module.common.entity.AreaList;
import com.velrania.user.module.common.entity.RadioInfo;
import com.velrania.user.module.common.entity.RadioList;

import java.util.ArrayList;

/**
 * Description:省份选择
 */
public class ProvinceActivity extends BaseActivity implements View.OnClickListener {
    RecyclerView recyclerView;
    AreaListAdapter adapter;
    /**
     * Sent to AreaApi.getAreaList and passed on to the child screens.
     */
    String countryId;
    String provinceId;
    String cityId;
    String areaId;

    /**
     * Holds picks in order: this screen's item first, then whatever a child screen returns.
     */
    RadioList radioList;
    boolean isSelectSchool;//是否选择学校, true是,false否
    LinearLayout emptyView;//空页面

    /**
     * Shared with the adapter; loadAreas clears and refills it.
     */
    ArrayList<AreaInfo> areaList = new ArrayList<AreaInfo>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        readIntentExtras();
        initViews();
    }

    /***
     * 读取传过来的数据
     */
    private void readIntentExtras() {
        Intent intent = this.getIntent();
        isSelectSchool = intent.getBooleanExtra("IS_SELECT_SCHOOL", false);
        countryId = intent.getStringExtra("COUNTRY_ID");
        provinceId = intent.getStringExtra("PROVINCE_ID");
        cityId = intent.getStringExtra("CITY_ID");
        areaId = intent.getStringExtra("AREA_ID");
        // Ids that StringUtils.isEmpty reports as empty, including missing extras, become "0"
        // before the query.
        if (StringUtils.isEmpty((CharSequence) countryId)) {
            countryId = "0";
        }
        if (StringUtils.isEmpty((CharSequence) provinceId)) {
            provinceId = "0";
        }
        if (StringUtils.isEmpty((CharSequence) cityId)) {
            cityId = "0";
        }
        if (StringUtils.isEmpty((CharSequence) areaId)) {
            areaId = "0";
        }
        // Starts empty on each launch and is filled by a tap.
        radioList = new RadioList();
        radioList.setRadioInfos(new ArrayList<RadioInfo>());
    }

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView)findViewById(R.id.tv_title)).setText("省份列表");
        ((LinearLayout)findViewById(R.id.lly_back)).setOnClickListener(this);
        emptyView = (LinearLayout)findViewById(R.id.lly_empty);

        recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context));
        adapter = new AreaListAdapter(this, areaList);
        recyclerView.setAdapter(adapter);
        adapter.setOnAreaClickListener(new AreaListAdapter.OnAreaClickListener() {
            @Override
            public void onAreaClick(AreaInfo areaInfo) {
                // Cleared first so a later tap, e.g. after a child screen was cancelled, replaces
                // the previous pick instead of adding to it.
                radioList.getRadioInfos().clear();
                radioList.getRadioInfos().add(new RadioInfo(areaInfo.getAddress_id(), areaInfo.getAddress_name()));
                // These four fixed ids skip the city screen: they either go to the school screen
                // or return at once.
                if (StringUtils.equalsAny(areaInfo.getAddress_id(), "246", "264", "1071", "2592")) {
                    if (isSelectSchool) {  //选择学校
                        Intent intent = new Intent(context, SchoolActivity.class);
                        intent.putExtra("IS_SELECT_SCHOOL", isSelectSchool);
                        intent.putExtra("PROVINCE_ID", areaInfo.getAddress_id());
                        // Passes this screen's own city id, which is "0" unless the caller
                        // supplied one.
                        intent.putExtra("CITY_ID", cityId);
                        // Both child screens use request code 106, so onActivityResult treats them
                        // alike.
                        startActivityForResult(intent, 106);
                    } else { //不选择学校, 直接返回
                        Intent intent = new Intent();
                        intent.putExtra("DATA", radioList);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    Intent intent = new Intent(ProvinceActivity.this, CityActivity.class);
                    intent.putExtra("IS_SELECT_SCHOOL", isSelectSchool);
                    intent.putExtra("COUNTRY_ID", countryId);
                    intent.putExtra("PROVINCE_ID", areaInfo.getAddress_id());
                    startActivityForResult(intent, 106);
                }
            }
        });
        loadAreas();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with data closes this screen. Example: tapping a province and then
        // getting [city] back returns [province, city]. A cancelled child leaves the list open.
        if (requestCode == 106 && resultCode == RESULT_OK && data != null) {
            RadioList mradioList = (RadioList) data.getSerializableExtra("DATA");
            if (mradioList != null) {
                radioList.getRadioInfos().addAll(mradioList.getRadioInfos());
            }
            Intent intent = new Intent();
            intent.putExtra("DATA", radioList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    //获取地区数据
    private void loadAreas() {
        // Cleared before the request so old entries are not shown while loading.
        areaList.clear();
        adapter.notifyDataSetChanged();
        AreaApi.getAreaList(this, countryId, provinceId, cityId, areaId, new ResponseCallback<BaseResponse<AreaList>>(context, true) {
            @Override
            public void onResponse(BaseResponse<AreaList> response) {
                super.onResponse(response);
                // States 0 and 1 fill the list or show the empty view; any other state leaves both
                // unchanged.
                switch (response.getStates()) {
                    case 0:
                        areaList.addAll(response.getData().getAddress_list());
                        adapter.notifyDataSetChanged();
                        break;
                    case 1:
                        emptyView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                goBack();
                break;
        }
    }

    /**
     * Finishes without setResult, so the caller gets the default cancelled result.
     */
    private void goBack() {
        finish();
    }
}
