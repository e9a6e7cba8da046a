/*
 * Loads majors filtered by province, city, school, faculty, specialty and grade ids from the
 * launch intent, and returns the one the user taps. initData must run before initViews, because
 * initViews ends by starting the request that uses those ids. A pick is delivered two ways: as a
 * one-entry RadioList result under "DATA", and as an event posted on RxBus under the tag
 * "SELECT_SS".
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
import com.velrania.user.common.rxbus.RxBus;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.module.common.api.MajorApi;
import com.velrania.user.module.common.adapter.MajorListAdapter;
import com.velrania.user.module.common.entity.Id8Name;
import com.velrania.user.module.common.entity.MajorInfo;
import com.velrania.user.module.common.entity.MajorList;
import com.velrania.user.module.common.entity.RadioInfo;
import com.velrania.user.module.common.entity.RadioList;
import com.velrania.user.module.reg_review.entity.RxSs;

import java.util.ArrayList;

public class MarjorActivity extends BaseActivity implements View.OnClickListener {
    RecyclerView recyclerView;
    MajorListAdapter adapter;
    String provinceId;//省Id
    String cityId;//市Id
    String schoolId;//学校Id
    String facultyId;//院系Id
    String specialtyId;//专业Id
    String gradeId;//年级Id
    /**
     * Reused for the result; it is cleared on each pick, so it holds exactly one RadioInfo.
     */
    RadioList radioList;

    LinearLayout emptyLayout;
    ArrayList<MajorInfo> majors = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        initData();
        initViews();
    }

    private void initData() {
        Intent intent = getIntent();
        provinceId = intent.getStringExtra("PROVINCE_ID");
        cityId = intent.getStringExtra("CITY_ID");
        schoolId = intent.getStringExtra("SCHOOL_ID");
        facultyId = intent.getStringExtra("FACULTY_ID");
        specialtyId = intent.getStringExtra("SPECIALTY_ID");
        gradeId = intent.getStringExtra("GRADE_ID");
        radioList = new RadioList();
        radioList.setRadioInfos(new ArrayList<RadioInfo>());
        // Any missing or empty id becomes "0", so the request always gets six values. For example,
        // an intent with only PROVINCE_ID "11" sends 11, 0, 0, 0, 0, 0.
        if (StringUtils.isEmpty(provinceId)) {
            provinceId = "0";
        }
        if (StringUtils.isEmpty(cityId)) {
            cityId = "0";
        }
        if (StringUtils.isEmpty(schoolId)) {
            schoolId = "0";
        }
        if (StringUtils.isEmpty(facultyId)) {
            facultyId = "0";
        }
        if (StringUtils.isEmpty(specialtyId)) {
            specialtyId = "0";
        }
        if (StringUtils.isEmpty(gradeId)) {
            gradeId = "0";
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        ((Toolbar) findViewById(R.id.toolbar)).setTitle("");
        ((TextView) findViewById(R.id.tv_title)).setText("专业列表");
        ((LinearLayout) findViewById(R.id.lly_back)).setOnClickListener(this);

        emptyLayout = (LinearLayout) findViewById(R.id.lly_empty);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context));
        adapter = new MajorListAdapter(this, majors);
        recyclerView.setAdapter(adapter);
        // A tap sets the activity result, posts the bus event, then finishes, in that order.
        adapter.setOnItemClickListener(new MajorListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MajorInfo item) {
                // Clearing first keeps exactly one entry, the tapped specialty's id and name.
                radioList.getRadioInfos().clear();
                radioList.getRadioInfos().add(
                        new RadioInfo(item.getSpecialty_id(), item.getSpecialty_name()));
                Intent intent = new Intent();
                intent.putExtra("DATA", radioList);
                setResult(RESULT_OK, intent);
                // The event carries the same specialty id and name as the result, wrapped in
                // Id8Name, with type 4.
                RxSs rxSs = new RxSs();
                rxSs.setType(4);
                Id8Name id8Name = new Id8Name();
                id8Name.setId(item.getSpecialty_id());
                id8Name.setName(item.getSpecialty_name());
                rxSs.setData(id8Name);
                // Posted before finish, so subscribers to "SELECT_SS" get the choice alongside the
                // activity result.
                RxBus.getDefault().post("SELECT_SS", rxSs);
                finish();
            }
        });
        // Runs after the adapter is created, because loadMajors calls notifyDataSetChanged on it
        // straight away.
        loadMajors();
    }

    private void loadMajors() {
        // Empties the list before the request, so the screen shows only the reply to this load.
        majors.clear();
        adapter.notifyDataSetChanged();
        MajorApi.getMajors(this, provinceId, cityId, schoolId, facultyId, specialtyId,
                gradeId, new ResponseCallback<BaseResponse<MajorList>>(context, true) {
            @Override
            public void onSuccess(BaseResponse<MajorList> response) {
                super.onSuccess(response);
                // State 0 means success, and its data and list are expected to be non-null; any
                // other state shows the empty view. The empty view is never hidden again on this
                // screen, since nothing reloads.
                switch (response.getStates()) {
                    case 0:
                        majors.addAll(response.getData().getList());
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        emptyLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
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
}
