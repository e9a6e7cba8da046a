package com.velrania.teacher.module.reg_review.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvabex.weight.ListViewInScroll;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybFragment;
import com.velrania.teacher.module.reg_review.entity.OperationRecord;
import com.velrania.teacher.module.reg_review.entity.RegReviewModel;
import com.velrania.teacher.module.reg_review.adpater.OperationRecordAdapter;
import com.velrania.teacher.regreview.presenter.OperationRecordPresenterImpl;
import com.velrania.teacher.regreview.presenter.RecordPresenter;

import java.util.List;

/**
 * Shows the operation records of the RegReviewModel passed in the "DATA" argument, or an
 * empty-state view when there are none.
 */
public class OperationRecordFragment extends XybFragment implements OperationRecordView {
    Unbinder unbinder;
    private RecordPresenter presenter;
    private RegReviewModel model;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.lvis)
    ListViewInScroll lvis;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout_* attributes on the layout's root element are ignored; the
        // fragment container supplies the layout params instead.
        View v = inflater.inflate(R.layout.fragment_operation_record, null);
        unbinder = ButterKnife.bind(this, v);
        loadRecords(v);
        return v;
    }

    private void loadRecords(View v) {
        // Records load only if the arguments hold a RegReviewModel under "DATA"; otherwise no
        // presenter is created and both views keep their layout defaults.
        Bundle bundle = getArguments();//从activity传过来的Bundle
        if (bundle != null) {
            model = (RegReviewModel) bundle.getSerializable("DATA");
            if(model!=null){
                presenter = new OperationRecordPresenterImpl(getActivity(), this);
                presenter.loadRecords(model.getId());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This may run only once per bind, because a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void updataList(List<OperationRecord> records) {
        // A null list and an empty list both lead to the empty state. Each non-empty result gets a
        // new adapter.
        if (records != null && records.size()>0) {
            OperationRecordAdapter adapter = new OperationRecordAdapter(getContext(), records);
            lvis.setAdapter(adapter);
            lvis.setVisibility(View.VISIBLE);
            llyEmpty.setVisibility(View.GONE);
        } else {
            lvis.setVisibility(View.GONE);
            // This value is in raw pixels, not dp, so the visible gap changes with screen density.
            llyEmpty.setPadding(0, 130, 0, 0);
            llyEmpty.setVisibility(View.VISIBLE);
        }
    }
}
