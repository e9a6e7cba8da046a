/*
 * Shows a single-column list of clause entries and opens a PDF viewer for the entry that is
 * tapped. onCreate inflates the layout, binds the views and creates the presenter, then asks it to
 * load data. The view callbacks init and updataList then build and fill the list. Both callbacks
 * share caseList, the list the adapter is created with.
 */
package com.velrania.user.module.insurance.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.dorvabex.base.listener.OnItemClickListener;
import com.velrania.user.module.insurance.adapter.InsCaseAdapter;
import com.velrania.user.module.insurance.presenter.InsCasePresenter;
import com.velrania.user.module.insurance.presenter.InsCasePresenterImpl;
import com.velrania.user.module.insurance.entity.InsCaseEntity;
import com.velrania.user.module.insurance.entity.PdfEntity;

import java.util.ArrayList;
import java.util.List;

public class InsCaseActivity extends XybActivity implements InsCaseView {
    private InsCasePresenter presenter;
    private InsCaseAdapter adapter;
    /**
     * Created once and only ever appended to; updataList never clears it, so repeated loads add
     * duplicate entries to the end.
     */
    private List<InsCaseEntity> caseList = new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ins_case);
        //Butter Knife初始化
        ButterKnife.bind(this);
        // The presenter is created after binding, so callbacks that touch tvTitle or recyclerView
        // find those fields already set.
        presenter = new InsCasePresenterImpl(this, this);
        presenter.loadData();
    }

    @Override
    public void init() {
        tvTitle.setText("条款列表");
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new InsCaseAdapter(context, caseList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<InsCaseEntity>() {
            @Override
            public void onItemClick(int position, InsCaseEntity o) {
                // Builds a PdfEntity from the tapped item's name and url and sends it to
                // PdfActivity as the "DATA" extra.
                Intent intent = new Intent(context, PdfActivity.class);
                PdfEntity pdfEntity = new PdfEntity();
                pdfEntity.setTitle(o.getName());
                pdfEntity.setType(4);
                pdfEntity.setUrl(o.getUrl());
                intent.putExtra("DATA", pdfEntity);
                startActivity(intent);
            }
        });

    }


    @Override
    public void updataList(List<InsCaseEntity> list) {
        // A null list is ignored. The adapter must already exist, so init has to run before this
        // method or notifyDataSetChanged is called on a null adapter.
        if (null == list)
            return;
        caseList.addAll(list);
        adapter.notifyDataSetChanged();
    }


    @OnClick(R.id.lly_back)
    public void onViewClicked() {
        finish();
    }
}
