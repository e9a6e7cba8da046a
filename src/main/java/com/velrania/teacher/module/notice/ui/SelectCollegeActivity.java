/*
 * Shows one school-level department and its child departments as a list, and opens
 * SelectMajorActivity for a tapped child so the user can go one level deeper. onCreate binds the
 * views and creates a SelectDeptPresenter with this activity as its view. onResume asks that
 * presenter to upDataList. init is declared by SelectListView and is not called in this class; it
 * receives the data and builds the header and adapter. A click on the choose icon goes to
 * presenter.refresh, and updataList repaints the icon and the list. The isClass flag and the type
 * code decide which kind of selection the screen serves.
 */
package com.velrania.teacher.module.notice.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.notice.adpater.CollegeListAdapter;
import com.velrania.teacher.module.notice.entity.SelectData;
import com.velrania.teacher.module.notice.presenter.NoticeListView;
import com.velrania.teacher.module.notice.presenter.SelectDeptPresenter;

public class SelectCollegeActivity extends XybActivity implements SelectListView {

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lly_school)
    LinearLayout llySchool;
    /**
     * Typed as NoticeListView but holds a SelectDeptPresenter; init receives its own presenter
     * argument, which shadows this field, and that argument is what the adapter gets.
     */
    private NoticeListView presenter;
    /**
     * Created only in init when selectData is non-null; stays null otherwise.
     */
    private CollegeListAdapter adapter;

    @Override
    public void init(int type, SelectData selectData, boolean isClass, NoticeListView presenter ) {
        // Class mode sets a fixed title and hides the choose icon. Other modes pick the title from
        // type and show a save button. A type outside 1 to 3 leaves the title as the layout has
        // it.
        if (isClass) {
            tvTitle.setText("选择班级");
            ivChoose.setVisibility(View.GONE);
        } else {
            switch (type) {
                case 1:
                    tvTitle.setText("选择指导老师");
                    break;
                case 2:
                    tvTitle.setText("选择管理员");
                    break;
                case 3:
                    tvTitle.setText("选择学生");
                    break;
            }
            tvRight.setText("保存");
            tvRight.setVisibility(View.VISIBLE);
        }
        // With selectData present, the icon's visibility set above is recomputed, so class mode's
        // GONE is replaced by VISIBLE or INVISIBLE here. Example: type 2 with a selectable entry
        // whose isManager is false goes VISIBLE, then INVISIBLE, keeping its layout space but
        // hiding it.
        if (selectData != null) {
            if (selectData.isSelectAble()) {
                ivChoose.setVisibility(View.VISIBLE);
                switch (type) {
                    case 1:
                        if (!selectData.isAdviser()) {
                            ivChoose.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 2:
                        if (!selectData.isManager()) {
                            ivChoose.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 3:
                        if (!selectData.isStudent()) {
                            ivChoose.setVisibility(View.INVISIBLE);
                        }
                        break;
                }
            } else {
                ivChoose.setVisibility(View.INVISIBLE);
            }
            tvName.setText(selectData.getName());
            // A one-span vertical staggered grid lays the children out as a plain vertical list.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            adapter = new CollegeListAdapter(context, selectData.getChildDep(), type, presenter, isClass);
            recyclerView.setAdapter(adapter);

            // Tapping a child opens the next level, passing the displayed school name, the type,
            // the class flag and the child's id as extras.
            adapter.setItemClickListener(new OnItemResultListener<SelectData>() {
                @Override
                public void onItemResult(int position, SelectData object) {
                    Intent intent = new Intent(context, SelectMajorActivity.class);
                    intent.putExtra("SCHOOL", tvName.getText().toString().trim());
                    intent.putExtra("TYPE", type);
                    intent.putExtra("CLASS", isClass);
                    intent.putExtra("ID", object.getId());
                    startActivity(intent);
                }
            });
        } else {
            // With no data, the whole school header row is hidden and no adapter is attached.
            llySchool.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_college);
        ButterKnife.bind(this);
        // Views are bound before the presenter exists, so init and updataList can touch them
        // whenever the presenter calls back.
        presenter = new SelectDeptPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including on return from SelectMajorActivity, so the list is
        // reloaded each time the screen shows.
        presenter.upDataList();
    }

    @OnClick({R.id.lly_back, R.id.tv_right, R.id.iv_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            // The save button only closes the screen here; it does not call the presenter.
            case R.id.tv_right:
                finish();
                break;
            case R.id.iv_choose:
                // Only the choose icon reaches the presenter from this screen.
                presenter.refresh();
                break;
        }
    }

    @Override
    public void updataList(boolean select) {
        if (select) {
            ivChoose.setImageResource(R.drawable.circle_choose_icon_selected);
        } else {
            ivChoose.setImageResource(R.drawable.circle_choose_icon_default);
        }
        adapter.notifyDataSetChanged();
    }
}
