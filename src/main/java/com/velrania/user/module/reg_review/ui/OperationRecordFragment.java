/*
 * Shows the operation records of one RegReviewModel, read from the fragment arguments under the
 * key "DATA". When the view is created, it binds views with ButterKnife, builds an
 * OperationRecordPresenter and asks it to load records by the model's id. The presenter replies
 * through showRecords, which either fills the list or shows the empty panel. If the arguments or
 * the model are missing, no presenter is created and this code leaves both views as the layout
 * defines them.
 */
package com.velrania.user.module.reg_review.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvabex.weight.ListViewInScroll;
import com.velrania.user.R;
import com.velrania.user.base.BaseFragment;
import com.velrania.user.module.reg_review.adpater.OperationRecordAdapter;
import com.velrania.user.module.reg_review.entity.OperationRecord;
import com.velrania.user.module.reg_review.entity.RegReviewModel;
import com.velrania.user.module.reg_review.presenter.IOperationRecordPresenter;
import com.velrania.user.module.reg_review.presenter.OperationRecordPresenter;

import java.util.List;

public class OperationRecordFragment extends BaseFragment implements OperationRecordView {


    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.lvis)
    ListViewInScroll lvis;

    private IOperationRecordPresenter presenter;
    private RegReviewModel regReviewModel;
    /**
     * Set in onCreateView and released in onDestroyView, so the view fields are dropped once the
     * view is gone.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_operation_record, null);
        // Binding must come before initData, because the load can lead to showRecords, which uses
        // the bound views.
        unbinder = ButterKnife.bind(this, view);
        initData(view);
        return view;
    }

    private void initData(View view) {
        Bundle bundle = getArguments();
        // Missing arguments, or a missing "DATA" entry, skip loading and leave presenter null.
        if(bundle != null){
            regReviewModel = (RegReviewModel) bundle.getSerializable("DATA");
            if(regReviewModel != null){
                presenter = new OperationRecordPresenter(getActivity(), this);
                presenter.loadRecords(regReviewModel.getId());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call llyEmpty and lvis are null, so showRecords may run only while the view
        // exists.
        unbinder.unbind();
    }

    @Override
    public void showRecords(List<OperationRecord> list) {
        // A null list and an empty list both lead to the empty panel.
        if(list != null && list.size() > 0){
            // Each call builds a new adapter instead of updating an existing one.
            OperationRecordAdapter adapter = new OperationRecordAdapter(getContext(), list);
            lvis.setAdapter(adapter);
            lvis.setVisibility(View.VISIBLE);
            llyEmpty.setVisibility(View.GONE);
        }else{
            lvis.setVisibility(View.GONE);
            // setPadding takes pixels, so this top offset is not scaled by screen density.
            llyEmpty.setPadding(0, 130, 0,0);
            llyEmpty.setVisibility(View.VISIBLE);
        }
    }
}
