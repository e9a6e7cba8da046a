/*
 * Shows an insurance order form and hands every user action to an InsOrderPresenter, which fills
 * the screen back through the InsOrderView callbacks below. Changes made on other screens arrive
 * over RxBus under the "INS_ORDER_EVENT" key: type 1 carries an InsPerson and type 2 an
 * InsOrderDate, and each is passed on to the presenter. The subscription is made in onCreate after
 * the presenter exists and is removed in onDestroy. The pay button is made non-clickable in
 * initView and is then switched on and off by checkCanPayfor.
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

import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.utils.UiHelper;
import com.dorvabex.utils.RxBus;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.user.module.insurance.presenter.InsOrderPresenter;
import com.velrania.user.module.insurance.presenter.InsOrderPresenterImpl;
import com.velrania.user.module.insurance.entity.InsOrderDate;
import com.velrania.user.module.insurance.entity.InsPerson;
import com.velrania.user.module.insurance.entity.RxInsOrder;

import rx.Observable;
import rx.functions.Action1;

public class InsOrderActivity extends XybActivity implements InsOrderView {

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cert_num)
    TextView tvCertNum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.lly_date)
    LinearLayout llyDate;
    @BindView(R.id.tv_effective_date)
    TextView tvEffectiveDate;
    @BindView(R.id.lly_effective_date)
    LinearLayout llyEffectiveDate;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.tv_promise)
    TextView tvPromise;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_payfor)
    Button btnPayfor;

    private InsOrderPresenter presenter;
    /**
     * Kept so onDestroy can hand the same observable back to RxBus when unregistering.
     */
    private Observable<RxInsOrder> orderEventObservable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ins_order);
        ButterKnife.bind(this);
        // Built before the subscription below, since every bus event is forwarded to this
        // presenter.
        presenter = new InsOrderPresenterImpl(this, this);
        // InsOrderDateActivity posts its chosen period under this same key, so the two strings
        // must match.
        orderEventObservable = RxBus.getDefault().toObservable("INS_ORDER_EVENT");
        orderEventObservable.subscribe(new Action1<RxInsOrder>() {
            @Override
            public void call(RxInsOrder orderEvent) {
                onOrderEvent(orderEvent);
            }

            private void onOrderEvent(RxInsOrder orderEvent) {
                // Type 1 sets the person and type 2 the order period; any other type is ignored.
                switch (orderEvent.getType()) {
                    case 1:// 人员编辑
                        presenter.setPerson(orderEvent.getInsPerson());
                        break;
                    case 2:// 日期选择
                        presenter.setOrderDate(orderEvent.getInsOrderDate());
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters with the same key and observable used in onCreate, so the bus no longer
        // holds this screen's subscriber.
        RxBus.getDefault().unregister("INS_ORDER_EVENT", orderEventObservable);
    }

    /**
     * Only the effective-date branch passes the tapped view on to the presenter; the others call
     * presenter methods without arguments.
     */
    @OnClick({R.id.lly_back, R.id.tv_edit, R.id.lly_date, R.id.lly_effective_date, R.id.iv_choose, R.id.btn_payfor})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.tv_edit:
                presenter.editPerson();
                break;
            case R.id.lly_date:
                presenter.chooseOrderDate();
                break;
            case R.id.lly_effective_date:
                presenter.chooseEffectiveDate(v);
                break;
            case R.id.iv_choose:
                presenter.togglePromise();
                break;
            case R.id.btn_payfor:
                presenter.payfor();
                break;
        }
    }

    @Override
    public void initView(InsPerson insPerson) {
        tvTitle.setText("订单信息");
        if (insPerson != null) {
            tvName.setText("姓名：" + insPerson.getTrueName());
            // The label is the ID type's name, so a type named 身份证 with number 110 shows 身份证：110.
            tvCertNum.setText(insPerson.getIdCardType().getName()
                    + "：" + insPerson.getIdNumber());
        }
        UiHelper.setHtmlWithLinks(context, "本人承诺投保信息的真实性，已阅读并同意\n" +
                        "        <a href=\"" + ApiUrls.INSURANCE_NOTICE_URL + "\">《投保须知》</a>\n" +
                        "        <a href=\"file:///android_asset/保险条款.html\">《保险条款》</a>\n" +
                        "        的全部内容，并同意青禾平台将本人投保信息传递给保险公司\n",
                tvPromise, "#1d8ad0");
        btnPayfor.setClickable(false);
    }

    @Override
    public void updataOrderDate(InsOrderDate insOrderDate) {
        // Both the period text and the amount come from the selected InsOrderDate; a filled tvDate
        // is one of checkCanPayfor's conditions.
        tvDate.setText(insOrderDate.getContent());
        tvMoney.setText(StringUtils.formatAmount(insOrderDate.getAmount()));
    }

    @Override
    public void updataPerson(InsPerson insPerson) {
        tvName.setText("姓名：" + insPerson.getTrueName());
        tvCertNum.setText(insPerson.getIdCardType().getName()
                + "：" + insPerson.getIdNumber());
    }

    @Override
    public void choosePromise(boolean isChecked) {
        if (isChecked) {
            ivChoose.setImageResource(R.drawable.circle_choose_icon_selected);
        } else {
            ivChoose.setImageResource(R.drawable.circle_choose_icon_default);
        }
    }

    @Override
    public void checkCanPayfor() {
        // The && operators short-circuit, so isInfoComplete is asked only when both date texts are
        // non-empty; for example, a chosen period with an empty effective date disables the button
        // without consulting the presenter.
        if (tvDate.getText().length() > 0
                && tvEffectiveDate.getText().length() > 0
                && presenter.isInfoComplete()) {
            btnPayfor.setClickable(true);
            btnPayfor.setBackgroundResource(R.drawable.selector_bg_red);
            btnPayfor.setTextColor(Color.parseColor("#ffffff"));
        } else {
            btnPayfor.setClickable(false);
            btnPayfor.setBackgroundResource(R.drawable.shape_btn_normal_noclick);
            // The disabled look pairs the no-click background with pale text, the same styling as
            // the closed-order button in InsOrderDetailActivity.
            btnPayfor.setTextColor(Color.parseColor("#b8dcf0"));
        }
    }

    @Override
    public void updateEDate(String content) {
        // Fills the second text that checkCanPayfor requires.
        tvEffectiveDate.setText(content);
    }

}
