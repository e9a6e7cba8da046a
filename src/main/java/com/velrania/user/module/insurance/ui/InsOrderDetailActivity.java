/*
 * Shows one insurance order that InsOrderDetailPresenter loads and passes to initView: logo,
 * title, policy number, status icon, amount, start and end dates, insurer and insured names and
 * service phone. Taps on the phone row, clauses, agreement and the bottom button are handed to the
 * presenter, while back closes the screen. The status icon and the bottom button bar are chosen
 * from the order status id and, for order status "1", the policy status id.
 */
package com.velrania.user.module.insurance.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.user.module.insurance.presenter.InsOrderDetailPresenter;
import com.velrania.user.module.insurance.presenter.InsOrderDetailPresenterImpl;
import com.velrania.user.module.insurance.entity.InsOrder;

public class InsOrderDetailActivity extends XybActivity implements InsOrderDetailView {

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.iv_order_state)
    ImageView ivOrderState;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_from_person)
    TextView tvFromPerson;
    @BindView(R.id.tv_to_person)
    TextView tvToPerson;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.lly_phone)
    LinearLayout llyPhone;
    @BindView(R.id.tv_ins_agreement)
    TextView tvInsAgreement;
    @BindView(R.id.tv_ins_clauses)
    TextView tvInsClauses;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.lly_btn)
    LinearLayout llyBtn;

    private InsOrderDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ins_order_detail);
        ButterKnife.bind(this);
        presenter = new InsOrderDetailPresenterImpl(this, this);
        // The presenter is expected to answer by calling initView with the loaded order.
        presenter.loadOrder();
    }

    @OnClick({R.id.lly_back, R.id.lly_phone, R.id.tv_ins_clauses, R.id.tv_ins_agreement, R.id.btn_ok})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.lly_phone:
                presenter.callService();
                break;
            case R.id.tv_ins_clauses:
                presenter.openClauses();
                break;
            case R.id.tv_ins_agreement:
                presenter.openAgreement();
                break;
            case R.id.btn_ok:
                presenter.confirm();
                break;
        }
    }

    @Override
    public void initView(InsOrder order) {
        tvTitle.setText("保单详情");
        // A null order leaves everything but the title at its layout defaults.
        if (order != null) {
            // The bundled logo shows while loading and if the image fails.
            Glide.with(context).load(order.getPingAnLogo())
                    .placeholder(R.drawable.insurance_details_pingan_logo_img)
                    .error(R.drawable.insurance_details_pingan_logo_img)
                    .into(ivLogo);
            tvName.setText(order.getGoodsTitle());
            // An empty policy number shows the bare label.
            if (StringUtils.isEmpty(order.getPolicyNumber())) {
                tvOrderNum.setText("保单号：");
            } else {
                tvOrderNum.setText("保单号：" + order.getPolicyNumber());
            }
            // Order status "0" gets the unpaid icon and shows the button bar so btnOk can reach
            // presenter.confirm; a status other than 0, 1 or 2 leaves icon and bar as laid out.
            // getOrderStatus must not return null here.
            if ("0".equals(order.getOrderStatus().getId())) {
                ivOrderState.setImageResource(R.drawable.insurance_details_list_icon_weizhifu);
                llyBtn.setVisibility(View.VISIBLE);
            } else if ("1".equals(order.getOrderStatus().getId())) {
                // A paid order shows one of three icons by policy status and keeps the button bar
                // in its layout state; an unlisted policy status changes no icon.
                if ("0".equals(order.getPolicyStatus().getId())) {
                    ivOrderState.setImageResource(R.drawable.insurance_details_list_icon_pink);
                } else if ("1".equals(order.getPolicyStatus().getId())) {
                    ivOrderState.setImageResource(R.drawable.insurance_details_list_icon_red);
                } else if ("2".equals(order.getPolicyStatus().getId())) {
                    ivOrderState.setImageResource(R.drawable.insurance_details_list_icon_black);
                }
            } else if("2".equals(order.getOrderStatus().getId())){
                ivOrderState.setImageResource(R.drawable.insurance_details_list_icon_close);
                // A closed order reuses btnOk as a message, styled with the same disabled look as
                // the pay button on the order screen.
                btnOk.setText("订单超过30分钟未支付已自动关闭");
                btnOk.setClickable(false);
                btnOk.setBackgroundResource(R.drawable.shape_btn_normal_noclick);
                btnOk.setTextColor(Color.parseColor("#b8dcf0"));
                llyBtn.setVisibility(View.VISIBLE);
            }
            tvMoney.setText(StringUtils.formatAmount(order.getPaymentAmount()) + "元");
            tvStartTime.setText(order.getEffectiveDate());
            tvEndTime.setText(order.getDeadline());
            // Insurer and insured info are dereferenced directly, so both must be present in a
            // non-null order.
            tvFromPerson.setText(order.getInsurerInfo().getName());
            tvToPerson.setText(order.getInsuredInfo().getName());
            tvPhone.setText(order.getServicePhone());
        }
    }
}
