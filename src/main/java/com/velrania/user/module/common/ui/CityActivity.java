/*
 * Lets the user pick a city from an area list fetched for the ids in the launching intent, and
 * hands the pick back as a RadioList under "DATA". readIntentExtras must run before initViews,
 * because initViews ends by calling loadAreas, which sends those ids. A tap either returns the
 * single city entry at once or, when IS_SELECT_SCHOOL is set, chains to SchoolActivity and returns
 * the city entry followed by whatever that screen sends back. radioList is the one result holder
 * shared by the click handler and onActivityResult.
 */
package com.velrania.user.module.common.ui;

import android.app.Activity;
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
import com.velrania.user.module.common.entity.RadioInfo;
import com.velrania.user.module.common.entity.RadioList;

import java.util.ArrayList;

/**
 * 城市页面
 */

public class CityActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    AreaListAdapter areaAdapter;
    /**
     * Rows given to the adapter; emptied and refilled on each load.
     */
    ArrayList<AreaInfo> areaInfos = new ArrayList<>();
    String countryId;
    String provinceId;
    String cityId;
    String areaId;
    /**
     * Result holder built in readIntentExtras. Its list is reset on each tap, so it holds the
     * chosen city first, then any entries merged in from SchoolActivity.
     */
    RadioList radioList;
    /**
     * Read from IS_SELECT_SCHOOL and false when the extra is absent, which makes a tap return
     * straight to the caller.
     */
    boolean isSelectSchool;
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
        isSelectSchool = intent.getBooleanExtra("IS_SELECT_SCHOOL", false);
        countryId = intent.getStringExtra("COUNTRY_ID");
        provinceId = intent.getStringExtra("PROVINCE_ID");
        cityId = intent.getStringExtra("CITY_ID");
        areaId = intent.getStringExtra("AREA_ID");
        // Created here, before initViews registers the click handler that writes into it.
        radioList = new RadioList();
        radioList.setRadioInfos(new ArrayList<RadioInfo>());
        // Any id that StringUtils.isEmpty reports empty is sent as "0". For example, no CITY_ID
        // extra gives cityId "0".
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
        tv_title.setText("城市列表");
        LinearLayout lly_back = (LinearLayout) findViewById(R.id.lly_back);
        lly_back.setOnClickListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.lly_empty);
        // init views
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // One span laid out vertically, so the grid shows rows as a single-column list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context));

        areaAdapter = new AreaListAdapter(this, areaInfos);
        recyclerView.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(new AreaListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AreaInfo areaInfo) {
                // Clearing first keeps exactly one city entry, even if the user taps again after
                // SchoolActivity came back without a result.
                radioList.getRadioInfos().clear();
                radioList.getRadioInfos().add(new RadioInfo(areaInfo.getAddress_id(), areaInfo.getAddress_name()));
                if (isSelectSchool) {
                    // 选择学校
                    Intent intent = new Intent(context, SchoolActivity.class);
                    intent.putExtra("IS_SELECT_SCHOOL", isSelectSchool);
                    intent.putExtra("PROVINCE_ID", provinceId);
                    // The tapped city's id, not the incoming cityId field, is what is passed on to
                    // the school screen.
                    intent.putExtra("CITY_ID", areaInfo.getAddress_id());
                    // 106 is the request code that onActivityResult matches to take this screen's
                    // answer.
                    startActivityForResult(intent, 106);
                }else {
                    // 返回选择的城市
                    Intent intent = new Intent();
                    // The caller receives a list with exactly one entry: the tapped city's address
                    // id and name.
                    intent.putExtra("DATA", radioList);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

        loadAreas();
    }

    /**
     * 加载地址列表数据
     */
    private void loadAreas() {
        // Reset the list and redraw before the request, so a reload never shows old rows while it
        // waits.
        areaInfos.clear();
        areaAdapter.notifyDataSetChanged();
        AreaApi.requestAreas(this, countryId, provinceId, cityId, areaId, new ResponseCallback<BaseResponse<AreaList>>(context, true) {

            @Override
            public void onResponse(BaseResponse<AreaList> response) {
                // State 0 appends the returned address list. State 1 shows the empty layout
                // instead. Any other state leaves the list empty and shows no empty layout.
                switch (response.getStates()) {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancel or missing data leaves this screen open with the city still in radioList, until
        // the next tap clears it.
        if (requestCode == 106 && resultCode == Activity.RESULT_OK && data != null){
            // 合并数据
            RadioList rl = (RadioList) data.getSerializableExtra("DATA");
            if (rl != null){
                // Appended after the city entry. For example, the city plus one entry from
                // SchoolActivity gives a two-entry result with the city first. A null list adds
                // nothing, but the city is still returned.
                radioList.getRadioInfos().addAll(rl.getRadioInfos());
            }
            Intent intent = new Intent();
            intent.putExtra("DATA", radioList);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                // Finishing without setResult hands the caller RESULT_CANCELED.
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
