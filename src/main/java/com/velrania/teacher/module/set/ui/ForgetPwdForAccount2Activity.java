/*
 * Account-appeal screen where the user must mark exactly three teachers from a list the presenter
 * supplies. onCreate reads the school, account, real name and school code from the intent, builds
 * the presenter, sets up the list and button, and asks the presenter for a list by school code.
 * The presenter answers through setTeacherList, which refills the teacherList that the adapter
 * displays. Item clicks toggle selection but never past three. The next button, bound to this
 * activity as its AuthCheckable, follows isAuth and passes everything on to the presenter.
 */
package com.velrania.teacher.module.set.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.base.interfaces.AuthCheckable;
import com.dorvabex.weight.ButtonForEdit;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.set.contract.TeacherSelectCallback;
import com.velrania.teacher.module.set.contract.TeacherListView;
import com.velrania.teacher.module.set.presenter.TeacherSelectPresenterImpl;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.set.adapter.SelectTeacherListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ForgetPwdForAccount2Activity extends XybActivity implements TeacherListView, AuthCheckable {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btn_next)
    ButtonForEdit btnNext;
    /**
     * Called for the first list, for a changed list and for the next step; the next call is the
     * only one that gets teacherList.
     */
    private TeacherSelectCallback presenter;
    private SelectTeacherListAdapter adapter;
    private Id8NameVO school;
    private String account;
    private String realName;
    /**
     * Owned here and shared by reference with the adapter. setTeacherList edits it in place rather
     * than reassigning it, so the adapter keeps seeing the current items.
     */
    private List<Id8NameVO> teacherList = new ArrayList<>();
    private String schoolCode;

    private void initView() {
        tvTitle.setText("账号申诉");
        // A staggered grid with one column lays the teachers out as a plain vertical list.
        rv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new SelectTeacherListAdapter(context, teacherList);
        adapter.setItemClickListener(new OnItemResultListener<Id8NameVO>() {
            @Override
            public void onItemResult(int position, Id8NameVO result) {
                // Counts the selections before this click's toggle is applied.
                List<Id8NameVO> temp = new ArrayList<>();
                for (Id8NameVO vo : teacherList) {
                    if (vo.isSelected()) {
                        temp.add(vo);
                    }
                }
                // With three teachers already selected, only deselecting is allowed
                if (temp.size() == 3) {
                    // With three selected, tapping a selected teacher drops the count to two, and
                    // tapping an unselected one does nothing.
                    if (result.isSelected()) {
                        result.setSelected(!result.isSelected());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Below three, any tap flips the item. For example, with two selected, tapping
                    // a new teacher makes three and lets the button enable.
                    result.setSelected(!result.isSelected());
                    adapter.notifyDataSetChanged();
                }
                // Re-evaluated after every tap, including ignored ones, so the button always
                // reflects isAuth.
                btnNext.checkState();
            }
        });
        rv.setAdapter(adapter);
        // The activity itself is the checkable, so the button's state comes from isAuth rather
        // than from any input field.
        btnNext.bindCheckables(this);
        btnNext.setStyle(Color.parseColor("#ffffff"), R.drawable.selector_bg_red, Color.parseColor("#99ffffff"), R.drawable.shape_btn_normal_noclick, false);
    }

    /**
     * The keys "DATA" to "DATA_3" must match the reads in onCreate, and the school is read back
     * with getSerializableExtra.
     */
    public static void startActivity(Context context, Id8NameVO school, String account, String realName, String schoolCode) {
        Intent intent = new Intent(context, ForgetPwdForAccount2Activity.class);
        intent.putExtra("DATA", school);
        intent.putExtra("DATA_1", account);
        intent.putExtra("DATA_2", realName);
        intent.putExtra("DATA_3", schoolCode);
        context.startActivity(intent);
    }

    @Override
    public boolean isAuth() {
        List<Id8NameVO> temp = new ArrayList<>();
        for (Id8NameVO vo : teacherList) {
            if (vo.isSelected()) {
                temp.add(vo);
            }
        }
        // True only at exactly three; for example, two selected gives false and three gives true.
        return temp.size() == 3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_for_account2);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        school = (Id8NameVO) intent.getSerializableExtra("DATA");
        account = intent.getStringExtra("DATA_1");
        realName = intent.getStringExtra("DATA_2");
        schoolCode = intent.getStringExtra("DATA_3");
        presenter = new TeacherSelectPresenterImpl(this, this);
        initView();
        // The first request passes true, true with the school code. The change-list tap sends the
        // same call with the second flag set to false.
        presenter.showSelectResult(true, true, schoolCode);
    }

    @OnClick({R.id.lly_back, R.id.tv_change_list, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.btn_next:
                // The whole list goes to the presenter, unselected items included; which teachers
                // were picked is carried on each item's selected flag.
                presenter.showTeacherDetail(school, account,realName, schoolCode, teacherList);
                break;
            case R.id.tv_change_list:
                presenter.showSelectResult(true, false, schoolCode);
                break;
        }
    }

    @Override
    public void setTeacherList(List<Id8NameVO> teacherList) {
        // A null list is ignored and the current items stay on screen.
        if (teacherList != null) {
            this.teacherList.clear();
            this.teacherList.addAll(teacherList);
            adapter.notifyDataSetChanged();
        }
    }
}
