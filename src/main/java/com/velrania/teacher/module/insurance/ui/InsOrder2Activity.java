/*
 * Shows one insurance order: onCreate reads ID and DATA extras, starts an InsOrderPresenter load
 * for the ID, and the result arrives through setInsDetail from the InsOrderView interface as an
 * InsOrder2VO. That method fills the state title, optional reason, dated rows and an optional note
 * block, then reveals the rly container. DATA is displayed as given rather than loaded.
 */
package com.velrania.teacher.module.insurance.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.insurance.presenter.InsOrderPresenter;
import com.velrania.teacher.insurance.view.InsOrderLoader;
import com.velrania.teacher.insurance.view.InsOrderView;
import com.velrania.teacher.module.insurance.entity.InsOrder2VO;

public class InsOrder2Activity extends XybActivity implements InsOrderView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_bg_state)
    ImageView ivBgState;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_msg_reason)
    TextView tvMsgReason;
    @BindView(R.id.tv_msg_date)
    TextView tvMsgDate;
    @BindView(R.id.tv_submit_date)
    TextView tvSubmitDate;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_ins_start_date)
    TextView tvInsStartDate;
    @BindView(R.id.tv_ins_end_date)
    TextView tvInsEndDate;
    @BindView(R.id.tv_limit_date)
    TextView tvLimitDate;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_ps)
    TextView tvPs;
    @BindView(R.id.lly_ps)
    LinearLayout llyPs;
    @BindView(R.id.rly)
    RelativeLayout rly;
    private InsOrderLoader presenter;

    private String insId;
    private String insData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ins_order2);
        // initView runs right after binding, before the extras are read, because it only needs the
        // bound title view.
        ButterKnife.bind(this);
        initView();
        insId = getIntent().getStringExtra("ID");
        insData = getIntent().getStringExtra("DATA");
        presenter = new InsOrderPresenter(this, this);
        // With no ID extra nothing is loaded and the content stays as the layout declares it.
        if (insId != null) {
            presenter.loadInsOrder(true, insId);
        }
    }

    /**
     * 描述：初始化对象
     */
    private void initView() {
        tvTitle.setText(R.string.order_detail);
    }


    /**
     * The back control only finishes the activity; no result is returned.
     */
    @OnClick(R.id.lly_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void setInsDetail(InsOrder2VO detail) {
        tvState.setText(detail.getShowTitle());
        // The reason row appears only when StringUtils.isNotEmpty accepts the text; otherwise it
        // is GONE and takes no space.
        if (StringUtils.isNotEmpty(detail.getReason())) {
            tvMsgReason.setText(detail.getReason());
            tvMsgReason.setVisibility(View.VISIBLE);
        } else {
            tvMsgReason.setVisibility(View.GONE);
        }
        // insData comes from the DATA extra, not from detail.
        tvMsgDate.setText(insData);
        tvSubmitDate.setText(String.format(getString(R.string.insurance_submit_time_), detail.getSubmitTime()));
        // The order row is filled from orderId, while InsDetail2Activity uses orderNum for the
        // same pattern.
        tvOrderNum.setText(String.format(getString(R.string.insurance_order_num_), detail.getOrderId()));
        tvInsStartDate.setText(String.format(getString(R.string.insurance_start_time_), detail.getStartDate()));
        tvInsEndDate.setText(String.format(getString(R.string.insurance_end_time_), detail.getEndDate()));
        tvLimitDate.setText(String.format(getString(R.string.insurance_date_), detail.getLimit()));
        tvPersonNum.setText(String.format(getString(R.string.insurance_person_num_), detail.getNumber()));
        tvAmount.setText(String.format(getString(R.string.insurance_amount_), detail.getAmount()));
        String note = detail.getNote();
        // The whole llyPs block, not just tvPs, is hidden when there is no note, so every child of
        // that block is hidden with it.
        if (StringUtils.isNotEmpty(note)) {
            tvPs.setText(note);
            llyPs.setVisibility(View.VISIBLE);
        } else {
            llyPs.setVisibility(View.GONE);
        }
        // Shown last so the user sees only the filled layout.
        rly.setVisibility(View.VISIBLE);
    }
}
