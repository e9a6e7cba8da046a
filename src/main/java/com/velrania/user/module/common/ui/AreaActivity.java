/*
 * Lists areas for a country, province, city and area chosen earlier, and returns the user's pick.
 * The ids arrive as intent extras, with "0" for any that are missing or empty, and loadAreas sends
 * them to AreaApi and fills the adapter. Picking an area usually returns it at once as a one-item
 * RadioList under "DATA". When IS_SELECT_SCHOOL is set, it instead opens SchoolActivity for that
 * area and returns the area followed by whatever that screen picked.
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

public class AreaActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    ArrayList<AreaInfo> areaList = new ArrayList<>();
    AreaListAdapter adapter;
    /**
     * The four ids sent with the area request; each becomes "0" when the intent did not supply a
     * usable value.
     */
    String countryId, provinceId, cityId, areaId;
    /**
     * The selection that is built up and returned to the caller; it starts as a fresh, empty list.
     */
    RadioList radioList;
    boolean isSelectSchool;
    LinearLayout emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        readIntentExtras();
        initView();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        isSelectSchool = intent.getBooleanExtra("IS_SELECT_SCHOOL", false);
        countryId = intent.getStringExtra("COUNTRY_ID");
        provinceId = intent.getStringExtra("PROVINCE_ID");
        cityId = intent.getStringExtra("CITY_ID");
        areaId = intent.getStringExtra("AREA_ID");
        radioList = new RadioList();
        radioList.setRadioInfos(new ArrayList<RadioInfo>());
        // Any extra that StringUtils.isEmpty reports as empty is replaced with "0". For example, a
        // caller passing only PROVINCE_ID "12" sends country "0", province "12", city "0" and area
        // "0".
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
    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("区域列表");
        LinearLayout llyBack = (LinearLayout) findViewById(R.id.lly_back);
        llyBack.setOnClickListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.lly_empty);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context));
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new AreaListAdapter(this, areaList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AreaListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AreaInfo areaInfo) {
                // The list is cleared first so only the latest tapped area is kept, even if the
                // user comes back from SchoolActivity and taps again.
                radioList.getRadioInfos().clear();
                radioList.getRadioInfos().add(new RadioInfo(areaInfo.getAddress_id(), areaInfo.getAddress_name()));
                if (isSelectSchool) {
                    Intent intent = new Intent(AreaActivity.this, SchoolActivity.class);
                    intent.putExtra("IS_SELECT_SCHOOL", isSelectSchool);
                    // The chosen area's id is handed on as CITY_ID for the school lookup.
                    intent.putExtra("CITY_ID", areaInfo.getAddress_id());
                    // Request code 106 ties the reply to onActivityResult below.
                    startActivityForResult(intent, 106);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("DATA", radioList);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        loadAreas();
    }

    private void loadAreas() {
        // Clearing and notifying before the request makes the list show empty while loading rather
        // than showing old rows.
        areaList.clear();
        adapter.notifyDataSetChanged();
        AreaApi.getAreaList(this, countryId, provinceId, cityId, areaId, new ResponseCallback<BaseResponse<AreaList>>(context, true) {
            @Override
            public void onResponse(BaseResponse<AreaList> response) {
                super.onResponse(response);
                // State 0 appends the returned areas and state 1 shows the empty layout; other
                // states change nothing here.
                switch (response.getStates()) {
                    case 0:
                        areaList.addAll(response.getData().getAddress_list());
                        adapter.notifyDataSetChanged();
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
        // Only an OK reply to request 106 that carries data is handled; a cancelled school pick
        // keeps this screen open so another area can be chosen.
        if (requestCode == 106
                && resultCode == Activity.RESULT_OK && data != null) {
            RadioList rl = (RadioList) data.getSerializableExtra("DATA");
            if (rl != null) {
                // The school entries are appended after the area entry, so the caller gets the
                // area first and then the schools; when the reply has no list, the area is
                // returned alone.
                radioList.getRadioInfos().addAll(rl.getRadioInfos());
            }
            Intent intent = new Intent();
            intent.putExtra("DATA", radioList);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_back:
                finishActivity();
                break;
        }
    }

    private void finishActivity() {
        finish();
    }
}
