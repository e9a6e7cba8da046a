/*
 * Shows the classes fetched for the province, city, school, faculty, specialty and grade ids in
 * the launching intent, and returns the tapped class. Before finishing, a tap does two things: it
 * sets a one-entry RadioList under "DATA" as the activity result, and it posts an RxSs of type 6
 * carrying the class id and name to RxBus under "SELECT_SS". readIntentExtras has to run before
 * initViews, since initViews ends by calling loadClasses with those ids.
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
import com.velrania.user.module.common.api.ClassApi;
import com.velrania.user.module.common.adapter.ClassListAdapter;
import com.velrania.user.module.common.entity.ClassInfo;
import com.velrania.user.module.common.entity.ClassList;
import com.velrania.user.module.common.entity.Id8Name;
import com.velrania.user.module.common.entity.RadioInfo;
import com.velrania.user.module.common.entity.RadioList;
import com.velrania.user.module.reg_review.entity.RxSs;

import java.util.ArrayList;

/**
 * 班级列表
 */

public class ClassActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    ClassListAdapter classAdapter;
    /**
     * Rows handed to classAdapter; cleared at the start of each load.
     */
    ArrayList<ClassInfo> classInfos =new ArrayList<>();
    String provinceId;
    String cityId;
    String schoolId;
    String facultyId;
    String specialtyId;
    String gradeId;
    /**
     * Result holder, created in readIntentExtras before the click handler can use it.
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
        // Ids that StringUtils.isEmpty reports empty are sent as "0". For example, a caller
        // passing only SCHOOL_ID requests with the other five ids as "0".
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
        tv_title.setText("班级列表");
        LinearLayout lly_back = (LinearLayout) findViewById(R.id.lly_back);
        lly_back.setOnClickListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.lly_empty);
        // init views
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // A single vertical span makes this grid behave as a plain list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context));

        classAdapter= new ClassListAdapter(this, classInfos);
        recyclerView.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(new ClassListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ClassInfo classInfo) {
                // Cleared first, so the result never holds more than the class tapped last.
                radioList.getRadioInfos().clear();
                radioList.getRadioInfos().add(new RadioInfo(classInfo.getClass_id(),classInfo.getClass_name()));
                Intent intent = new Intent();
                intent.putExtra("DATA", radioList);
                // Set before finish, so the caller's onActivityResult gets RESULT_OK with this
                // list.
                setResult(Activity.RESULT_OK, intent);
                // 发送选择了班级的事件
                RxSs rx = new RxSs();
                // This screen posts type 6 under "SELECT_SS". DepartmentActivity and GradeActivity
                // post on the same tag with types 3 and 5.
                rx.setType(6);
                Id8Name msg = new Id8Name();
                msg.setId(classInfo.getClass_id());
                msg.setName(classInfo.getClass_name());
                rx.setData(msg);
                // Posted on the singleton bus before finish, with the same id and name that went
                // into the result list.
                RxBus.getInstance().post("SELECT_SS", rx);
                finish();
            }
        });

        loadClasses();
    }

    /**
     * 加载班级数据
     */
    private void loadClasses() {
        // Empty the rows and redraw before requesting, so old rows never sit beside new ones.
        classInfos.clear();
        classAdapter.notifyDataSetChanged();
        ClassApi.requestClasses(this, provinceId, cityId, schoolId, facultyId, specialtyId, gradeId, new ResponseCallback<BaseResponse<ClassList>>(context,true) {
            @Override
            public void onResponse(BaseResponse<ClassList> response) {
                super.onResponse(response);
                // State 0 adds the returned list and refreshes. State 1 reveals the empty layout.
                // Other states change nothing on screen.
                switch (response.getStates()){
                    case 0:
                        classInfos.addAll(response.getData().getList());
                        classAdapter.notifyDataSetChanged();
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
                // Leaving this way sets no result and posts no bus event, so the caller gets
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
