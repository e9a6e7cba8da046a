/*
 * Shows the detail of one insurance record: onCreate reads an ID and a DATA text from the
 * launching intent, asks an InsDetailPresenter to load the record for that ID, and the presenter's
 * result arrives through setInsDetail from the InsDetailView interface. setInsDetail fills the
 * header state images and text, the dated and numbered rows, and two lists of description entries,
 * then reveals the rly container. The DATA text is never loaded; it is shown verbatim as the
 * message date.
 */
package com.velrania.teacher.module.insurance.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.ListInScrollForLinear;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.insurance.adapter.InsDesAdapter;
import com.velrania.teacher.insurance.presenter.InsDetailPresenter;
import com.velrania.teacher.insurance.view.InsDetailLoader;
import com.velrania.teacher.insurance.view.InsDetailView;
import com.velrania.teacher.module.insurance.entity.InsDesVO;
import com.velrania.teacher.module.insurance.entity.InsDetail2VO;

import java.util.List;

public class InsDetail2Activity extends XybActivity implements InsDetailView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_ins_name)
    TextView tvInsName;
    @BindView(R.id.lisfl_ins_des)
    ListInScrollForLinear lisflInsDes;
    @BindView(R.id.iv_bg_state)
    ImageView ivBgState;
    @BindView(R.id.tv_msg_date)
    TextView tvMsgDate;
    @BindView(R.id.rly)
    RelativeLayout rly;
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
    @BindView(R.id.tv_msg_reason)
    TextView tvMsgReason;
    @BindView(R.id.tv_org_ins_name)
    TextView tvOrgInsName;
    @BindView(R.id.lisfl_org_ins_des)
    ListInScrollForLinear lisflOrgInsDes;
    /**
     * Typed as the InsDetailLoader interface; only loadInsDetail is called on it here.
     */
    private InsDetailLoader presenter;

    private String insId;
    private String insData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ins_detail2);
        // Binding must run before initView and before any callback touches the view fields, which
        // are null until then.
        ButterKnife.bind(this);
        insId = getIntent().getStringExtra("ID");
        insData = getIntent().getStringExtra("DATA");
        presenter = new InsDetailPresenter(this, this);
        initView();
        // Without an ID extra no load is started, so setInsDetail is never reached from here and
        // rly keeps its layout visibility.
        if (insId != null) {
            presenter.loadInsDetail(true, insId);
        }
    }

    /**
     * 描述：初始化对象
     */
    private void initView() {
        tvTitle.setText(R.string.ins_detail);
    }


    @Override
    public void setInsDetail(InsDetail2VO detail) {
        // A null detail leaves every view untouched, including rly.
        if(detail != null) {
            tvMsgDate.setText(insData);
            String status = detail.getStatus();
            String showTitle = detail.getShowTitle();
            // Only a status equal to this exact literal picks the failed background and icon; any
            // other value, null included, falls to the success pair.
            if ("保险公司已取消".equals(status)) {
                ivBgState.setImageResource(R.drawable.bg_ins_faild);
                ivState.setImageResource(R.drawable.ic_ins_faild);
            } else {
                ivBgState.setImageResource(R.drawable.bg_ins_success);
                ivState.setImageResource(R.drawable.ic_ins_success);
            }
            tvState.setText(showTitle);
            // The reason row is shown only when StringUtils.isNotEmpty accepts the text, and set
            // to GONE otherwise so it takes no space.
            if (StringUtils.isNotEmpty(detail.getReason())) {
                tvMsgReason.setText(detail.getReason());
                tvMsgReason.setVisibility(View.VISIBLE);
            } else {
                tvMsgReason.setVisibility(View.GONE);
            }
            // Each row substitutes one field into a string resource pattern; the same
            // insurance_name_ pattern serves both insName here and orgInsName below.
            tvSubmitDate.setText(String.format(getString(R.string.insurance_submit_time_), detail.getSubmitTime()));
            tvOrderNum.setText(String.format(getString(R.string.insurance_order_num_), detail.getOrderNum()));
            tvInsStartDate.setText(String.format(getString(R.string.insurance_start_time_), detail.getStartDate()));
            tvInsEndDate.setText(String.format(getString(R.string.insurance_end_time_), detail.getEndDate()));
            tvLimitDate.setText(String.format(getString(R.string.insurance_date_), detail.getLimit()));
            tvPersonNum.setText(String.format(getString(R.string.insurance_person_num_), detail.getNumber()));
            tvAmount.setText(String.format(getString(R.string.insurance_amount_), detail.getAmount()));
            tvInsName.setText(String.format(getString(R.string.insurance_name_), detail.getInsName()));
            List<InsDesVO> insDesc = detail.getInsDesc();
            // With a null or empty list no adapter is set, so the list view keeps whatever adapter
            // an earlier call gave it.
            if (insDesc != null && insDesc.size() > 0) {
                InsDesAdapter adapter = new InsDesAdapter(context, insDesc);
                lisflInsDes.setAdapter(adapter);
            }
            tvOrgInsName.setText(String.format(getString(R.string.insurance_name_), detail.getOrgInsName()));
            List<InsDesVO> orgInsDesc = detail.getOrgInsDesc();
            if (orgInsDesc != null && orgInsDesc.size() > 0) {
                InsDesAdapter adapter = new InsDesAdapter(context, orgInsDesc);
                lisflOrgInsDes.setAdapter(adapter);
            }
            // Revealed only after all rows are filled, so the user never sees a half-populated
            // layout.
            rly.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The back control only finishes the activity; no result is set for the caller.
     */
    @OnClick(R.id.lly_back)
    public void onViewClicked() {
        finish();
    }
}
