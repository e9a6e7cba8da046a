/*
 * Shows the faculties fetched for the six location and school ids in the launching intent, and
 * returns the one the user taps. A tap first stores a one-entry RadioList under "DATA" as the
 * activity result. It then posts an RxSs of type 3 with the faculty id and name to RxBus under
 * "SELECT_SS", and finishes. The steps must run in order: readIntentExtras fills the ids and
 * radioList before initViews, and initViews ends with loadDepartments, which sends those ids.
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
import com.velrania.user.common.bus.RxBus;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.module.common.api.DepartmentApi;
import com.velrania.user.module.common.adapter.DepartmentListAdapter;
import com.velrania.user.module.common.entity.DepartmentInfo;
import com.velrania.user.module.common.entity.DepartmentList;
import com.velrania.user.module.common.entity.Id8Name;
import com.velrania.user.module.common.entity.RadioInfo;
import com.velrania.user.module.common.entity.RadioList;
import com.velrania.user.module.reg_review.entity.RxSs;

import java.util.ArrayList;

/**
 * 院系列表
 */

public class DepartmentActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    DepartmentListAdapter departmentAdapter;
    /**
     * Rows handed to departmentAdapter; cleared before every request.
     */
    ArrayList<DepartmentInfo> departmentInfos =new ArrayList<>();
    String provinceId;
    String cityId;
    String schoolId;
    String facultyId;
    String specialtyId;
    String gradeId;
    /**
     * Holds at most one entry, the faculty tapped last; it is built in readIntentExtras.
     */
    RadioList radioList;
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
        provinceId = intent.getStringExtra("PROVINCE_ID");
        cityId = intent.getStringExtra("CITY_ID");
        schoolId = intent.getStringExtra("SCHOOL_ID");
        facultyId = intent.getStringExtra("FACULTY_ID");
        specialtyId = intent.getStringExtra("SPECIALTY_ID");
        gradeId = intent.getStringExtra("GRADE_ID");
        radioList = new RadioList();
        radioList.setRadioInfos(new ArrayList<RadioInfo>());
        // Each id that StringUtils.isEmpty reports empty is replaced by "0". For example, only
        // PROVINCE_ID and CITY_ID present leaves schoolId, facultyId, specialtyId and gradeId as
        // "0".
        if (StringUtils.isEmpty(provinceId)) provinceId = "0";
        if (StringUtils.isEmpty(cityId)) cityId = "0";
        if (StringUtils.isEmpty(schoolId)) schoolId = "0";
        if (StringUtils.isEmpty(facultyId)) facultyId = "0";
        if (StringUtils.isEmpty(specialtyId)) specialtyId = "0";
        if (StringUtils.isEmpty(gradeId)) gradeId = "0";

    }

    /**
     * 初始化界面
     */
    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("院系列表");
        LinearLayout lly_back = (LinearLayout) findViewById(R.id.lly_back);
        lly_back.setOnClickListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.lly_empty);
        // init views
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Span count 1, vertical: a single-column list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context));

        departmentAdapter= new DepartmentListAdapter(this, departmentInfos);
        recyclerView.setAdapter(departmentAdapter);
        departmentAdapter.setOnItemClickListener(new DepartmentListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DepartmentInfo departmentInfo) {
                // Clearing before adding keeps the result to one entry, whatever was stored
                // before.
                radioList.getRadioInfos().clear();
                radioList.getRadioInfos().add(new RadioInfo(departmentInfo.getFaculty_id(),departmentInfo.getFaculty_name()));
                Intent intent = new Intent();
                intent.putExtra("DATA", radioList);
                // Must come before finish, or the caller would receive RESULT_CANCELED instead of
                // this list.
                setResult(Activity.RESULT_OK, intent);
                // 发送选择了院系的事件
                RxSs rx = new RxSs();
                // Type 3 is this screen's value on the shared "SELECT_SS" tag; ClassActivity uses
                // 6 and GradeActivity uses 5.
                rx.setType(3);
                Id8Name msg = new Id8Name();
                msg.setId(departmentInfo.getFaculty_id());
                msg.setName(departmentInfo.getFaculty_name());
                rx.setData(msg);
                // The posted id and name are the same values placed in the result list, so the bus
                // event and the activity result agree.
                RxBus.getInstance().post("SELECT_SS", rx);
                finish();
            }
        });

        loadDepartments();
    }

    /**
     * 加载院系列表数据
     */
    private void loadDepartments() {
        // Empty the rows and refresh the adapter before the request, so the old list disappears at
        // once.
        departmentInfos.clear();
        departmentAdapter.notifyDataSetChanged();
        DepartmentApi.requestDepartments(this, provinceId, cityId, schoolId, facultyId, specialtyId, gradeId, new ResponseCallback<BaseResponse<DepartmentList>>(context,true) {
            @Override
            public void onResponse(BaseResponse<DepartmentList> response) {
                super.onResponse(response);
                // State 0 appends the returned list and refreshes. State 1 shows the empty layout.
                // Any other state changes nothing visible.
                switch (response.getStates()){
                    case 0:
                        departmentInfos.addAll(response.getData().getList());
                        departmentAdapter.notifyDataSetChanged();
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
                // Closing by the back row sets no result and posts no event, so the caller sees
                // RESULT_CANCELED.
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
