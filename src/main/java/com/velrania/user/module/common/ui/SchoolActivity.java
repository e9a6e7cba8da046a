/*
 * Lets the user pick one school from a server list filtered by ids passed in the intent, and
 * returns the pick as a one-row RadioList. readIntentExtras runs before initViews because the
 * request started at the end of initViews uses the ids it sets. The adapter is bound to the shared
 * schools list, which loadSchools empties and refills, notifying the adapter after each change.
 * Picking a school with is_partner 0 only shows a notice dialog; any other pick sets RESULT_OK
 * with "DATA" and closes the screen.
 */
package com.velrania.user.module.common.ui;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.velrania.user.common.view.ConfirmDialog;
import com.velrania.user.module.common.api.SchoolApi;
import com.velrania.user.module.common.adapter.SchoolListAdapter;
import com.velrania.user.module.common.entity.RadioInfo;
import com.velrania.user.module.common.entity.RadioList;
import com.velrania.user.module.common.entity.SchoolInfo;
import com.velrania.user.module.common.entity.SchoolList;

import java.util.ArrayList;

public class SchoolActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    SchoolListAdapter adapter;
    /**
     * Filter ids sent to SchoolApi.getSchoolList; each is "0" when the intent gives none.
     */
    String provinceId;
    String cityId;
    String schoolId;
    String facultyId;
    String specialtyId;
    String gradeId;
    /**
     * Result holder; its row list is made once and reused for each pick.
     */
    RadioList radioList;
    LinearLayout emptyLayout;

    /**
     * Backing list shared with the adapter, so it is changed in place and never replaced.
     */
    ArrayList<SchoolInfo> schools = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        readIntentExtras();
        initViews();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        provinceId = intent.getStringExtra("PROVINCE_ID");
        cityId = intent.getStringExtra("CITY_ID");
        schoolId = intent.getStringExtra("SCHOOL_ID");
        facultyId = intent.getStringExtra("FACULTY_ID");
        specialtyId = intent.getStringExtra("SPECIALTY_ID");
        gradeId = intent.getStringExtra("GRADE_ID");
        // The row list is created up front so the selection handler can clear and add to it
        // without a null check.
        radioList = new RadioList();
        radioList.setRadioInfos(new ArrayList<RadioInfo>());
        // Each id that StringUtils.isEmpty reports as empty becomes "0", so the request gets a
        // value for all six filters.
        if (StringUtils.isEmpty((CharSequence) provinceId)) {
            provinceId = "0";
        }
        if (StringUtils.isEmpty((CharSequence) cityId)) {
            cityId = "0";
        }
        if (StringUtils.isEmpty((CharSequence) schoolId)) {
            schoolId = "0";
        }
        if (StringUtils.isEmpty((CharSequence) facultyId)) {
            facultyId = "0";
        }
        if (StringUtils.isEmpty((CharSequence) specialtyId)) {
            specialtyId = "0";
        }
        if (StringUtils.isEmpty((CharSequence) gradeId)) {
            gradeId = "0";
        }
    }

    private void initViews() {
        ((Toolbar) findViewById(R.id.toolbar)).setTitle("");
        ((TextView) findViewById(R.id.tv_title)).
                setText("学校列表");
        ((LinearLayout) findViewById(R.id.lly_back)).setOnClickListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.lly_empty);
        //配置列表
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context));
        // The adapter starts on the still-empty list; loadSchools fills it once the listener is
        // set.
        adapter = new SchoolListAdapter(SchoolActivity.this, schools);
        recyclerView.setAdapter(adapter);
        adapter.setOnSchoolSelectedListener(new SchoolListAdapter.OnSchoolSelectedListener() {
            @Override
            public void onSchoolSelected(SchoolInfo schoolInfo) {
                // A school with is_partner 0 cannot be chosen: the dialog only dismisses itself,
                // leaving the screen open and no result set.
                if (schoolInfo.getIs_partner() == 0) {
                    (new ConfirmDialog.Builder(context)).setMessage("目前仅对青禾合作院校开放，其他院校暂不开放，具体开放时间敬请期待！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                } else {
                    // Clearing first keeps exactly one row in the result, the latest pick, built
                    // from id, name and is_partner in that order.
                    radioList.getRadioInfos().clear();
                    radioList.getRadioInfos().add(new RadioInfo(schoolInfo.getSchool_id(), schoolInfo.getSchool_name(),
                            schoolInfo.getIs_partner()));
                    Intent intent = new Intent();
                    intent.putExtra("DATA", radioList);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Called last, after the adapter and listener exist, because its callback uses the
        // adapter.
        loadSchools();
    }

    private void loadSchools() {
        // Old rows are dropped and the adapter told before the request, so no stale schools show
        // while the reply is pending.
        schools.clear();
        adapter.notifyDataSetChanged();
        SchoolApi.getSchoolList(this, provinceId, cityId, schoolId, facultyId, specialtyId, gradeId,
                new ResponseCallback<BaseResponse<SchoolList>>(context, true) {
                    @Override
                    public void onResponse(BaseResponse<SchoolList> baseResponse) {
                        super.onResponse(baseResponse);
                        // State 0 appends the server's schools; state 1 shows the empty layout;
                        // any other state changes nothing.
                        switch (baseResponse.getStates()) {
                            case 0:
                                schools.addAll(baseResponse.getData().getList());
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
    public void onClick(View v) {
        // Only the back area is handled; it closes without setting a result, so the caller gets
        // the default cancelled result.
        switch (v.getId()) {
            case R.id.lly_back:
                goBack();
                break;
        }
    }

    private void goBack() {
        finish();
    }
}
