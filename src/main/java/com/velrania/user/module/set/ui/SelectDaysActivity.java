/*
 * Shows the auto-sign days as a one-column list whose rows toggle on tap. onCreate binds the views
 * and builds a SelectDaysPresenter. init, declared by SelectDaysView, receives an AutoSignConfig,
 * copies its days into the list and makes each tap flip that day's selected flag and redraw. Back
 * finishes the screen.
 */
package com.velrania.user.module.set.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.module.common.entity.Id8Name;
import com.velrania.user.module.set.adapter.SelectDaysListAdapter;
import com.velrania.user.module.set.presenter.SelectDaysContract;
import com.velrania.user.module.set.presenter.SelectDaysPresenter;
import com.velrania.user.module.set.entity.AutoSignConfig;

import java.util.ArrayList;
import java.util.List;

public class SelectDaysActivity extends BaseActivity implements SelectDaysView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private SelectDaysListAdapter adapter;

    private SelectDaysContract presenter;
    /**
     * Starts empty and is filled only by init, which appends without clearing, so a second init
     * call would list every day twice.
     */
    private List<Id8Name> days = new ArrayList<Id8Name>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_days);
        ButterKnife.bind(this);
        presenter = new SelectDaysPresenter(this, this);
    }

    @OnClick({R.id.lly_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
        }
    }

    @Override
    public void init(AutoSignConfig autoSignConfig) {
        tvTitle.setText("签到日期设置");
        // addAll copies references, so toggling selected in the click listener changes the same
        // Id8Name objects that getDays returned.
        days.addAll(autoSignConfig.getDays());

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new SelectDaysListAdapter(context, days);
        adapter.setItemClickListener(new OnItemClickListener<Id8Name>() {
            @Override
            public void onItemClick(int position, Id8Name entity) {
                // Flips the flag in place, so an unselected day becomes selected and the reverse,
                // then refresh redraws; nothing is stored elsewhere at this point.
                entity.setSelected(!entity.isSelected());
                adapter.refresh();
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
