/*
 * Shows an insurance product page and collects the insured person's details before payment. It
 * acts as the view for InsNewPresenter, which onCreate creates and asks to load data. Data comes
 * back through the InsNewView methods this class implements, and clicks go out through
 * onViewClicked to presenter methods. The pay button stays unclickable until checkCanPayfor finds
 * every date and personal field filled and the promise ticked. That check reruns on each change to
 * the three text inputs. Between onCreate and onDestroy, order events from RxBus pass new order
 * dates on to the presenter.
 */
package com.velrania.user.module.insurance.ui;

import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorvabex.utils.BitmapUtils;
import com.dorvabex.utils.ScreenUtils;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.ad.ConvenientBanner;
import com.dorvabex.weight.ad.holder.BannerHolderCreator;
import com.velrania.teacher.R;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.utils.UiHelper;
import com.dorvabex.utils.RxBus;
import com.velrania.teacher.common.view.GlideImageHolder;
import com.velrania.user.module.insurance.adapter.InsDetatilSafetyListAdapter;
import com.velrania.user.module.insurance.presenter.IInsNewPresenter;
import com.velrania.user.module.insurance.presenter.InsNewPresenter;
import com.velrania.user.module.insurance.entity.InsDetail;
import com.velrania.user.module.insurance.entity.InsOrderDate;
import com.velrania.user.module.insurance.entity.InsPerson;
import com.velrania.user.module.insurance.entity.RxInsOrder;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 描述：保险页面
 */

public class NewInsActivity extends XybActivity implements InsNewView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.recycler_view)
    RecyclerView rvInsInfo;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_effective_date)
    TextView tvEffectiveDate;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_cert_type)
    TextView tvCertType;
    @BindView(R.id.et_cert_num)
    EditText etCertNum;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.iv_detail)
    ImageView ivDetail;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_payfor)
    Button btnPayfor;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.tv_promise)
    TextView tvPromise;
    @BindView(R.id.lly_sex)
    LinearLayout llySex;
    @BindView(R.id.tv_line_sex)
    TextView tvLineSex;
    @BindView(R.id.lly_birthday)
    LinearLayout llyBirthday;
    @BindView(R.id.tv_line_birthday)
    TextView tvLineBirthday;
    @BindView(R.id.lly_cert_type)
    LinearLayout llyCertType;
    @BindView(R.id.tv_line_cert_type)
    TextView tvLineCertType;
    @BindView(R.id.lly_cert_num)
    LinearLayout llyCertNum;
    @BindView(R.id.tv_line_cert_num)
    TextView tvLineCertNum;
    @BindView(R.id.lly_mobile)
    LinearLayout llyMobile;
    private IInsNewPresenter presenter;

    @BindView(R.id.iv_introduction)
    ImageView ivIntroduction;

    /**
     * Kept as a field so onDestroy can unregister the exact observable that register returned.
     */
    private Observable<RxInsOrder> insOrderObservable;    // 保险订单事件

    /**
     * 处理保险订单事件
     */
    public void onOrderEvent(RxInsOrder rxOrder) {
        switch (rxOrder.getType()) {
            case 2:
                presenter.setOrderDate(rxOrder.getInsOrderDate());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_ins);
        ButterKnife.bind(this);
        presenter = new InsNewPresenter(this,this);
        presenter.loadData();

        // The presenter is created before this subscription, so onOrderEvent never sees a null
        // presenter.
        insOrderObservable = RxBus.getDefault().register("INS_ORDER_EVENT"); // 注册通知
        insOrderObservable.subscribe(this::onOrderEvent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering uses the same key and observable object as the registration in onCreate.
        RxBus.getDefault().unregister("INS_ORDER_EVENT", insOrderObservable);
    }

    @Override
    public void initView() {
        tvTitle.setText("保险详情");
        // The promise text is HTML with two links, one to a URL from ApiUrls and one to a page
        // bundled in assets, rendered into tvPromise in the given link colour.
        UiHelper.setHtmlWithLinks(context, "本人承诺投保信息的真实性，已阅读并同意\n" +
                        "        <a href=\"" + ApiUrls.INSURANCE_NOTICE_URL + "\">《投保须知》</a>\n" +
                        "        <a href=\"file:///android_asset/保险条款.html\">《保险条款》</a>\n" +
                        "        的全部内容，并同意星桥平台将本人投保信息传递给保险公司\n", tvPromise,
                "#1d8ad0");
        // The button starts disabled; only checkCanPayfor turns it on.
        btnPayfor.setClickable(false);
        // All three inputs share one watcher, so editing any of them re-evaluates whether payment
        // is allowed.
        etName.addTextChangedListener(textWatcher);
        etCertNum.addTextChangedListener(textWatcher);
        etMobile.addTextChangedListener(textWatcher);
    }

    @Override
    public void updataDetail(InsDetail detail) {
        if (detail != null) {
            // Only result[0] is read, and it is used as the screen width.
            int[] result = ScreenUtils.getScreenSize(context, true);
            convenientBanner.getLayoutParams().width = result[0];
            // The height is two fifths of the width, and the integer division runs first: a width
            // of 1080 gives 1080 / 5 = 216, then 216 * 2 = 432.
            convenientBanner.getLayoutParams().height = result[0] / 5 * 2;
            List<InsDetail.Img> bannerList = detail.getGoodsImgList();
            if (bannerList != null) {
                List<String> onlineDatas = new ArrayList<>();
                for (InsDetail.Img banner : bannerList) {
                    onlineDatas.add(banner.getImgUrl());
                }
                convenientBanner.setPages(new BannerHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return createView();
                    }

                    public GlideImageHolder createView() {
                        return new GlideImageHolder();
                    }
                }, onlineDatas);
                // With one image, looping is turned off and no indicator is set. With more than
                // one, the banner shows dot indicators and turns pages on its own with interval
                // 5000.
                if (onlineDatas.size() == 1) {
                    convenientBanner.setCanLoop(false);
                    convenientBanner.refresh();
                } else {
                    convenientBanner.setPageIndicator(new int[]{R.drawable.lg_carousel_withe,
                            R.drawable.lg_carousel_blue});
                    convenientBanner.startTurning(5000);
                }
            }
            Glide.with(context).load(detail.getIntroductionPic()).into(ivIntroduction);
            BitmapUtils.resizeView(activity,ivIntroduction, 750, 185);
            Glide.with(context).load(detail.getIntroduceUrl()).into(ivDetail);
            BitmapUtils.resizeView(activity,ivDetail, 750, 3158);
            // One span in a vertical staggered grid lays the safety items out as a single column.
            rvInsInfo.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager
                    .VERTICAL));
            InsDetatilSafetyListAdapter adapter = new InsDetatilSafetyListAdapter(this, detail.getGoodsSafetyList());
            rvInsInfo.setAdapter(adapter);

            // The amount object gives the initial order date and price, shown here and also stored
            // in the presenter.
            InsOrderDate orderDate = detail.getAmountVO();
            if (orderDate != null) {
                tvDate.setText(orderDate.getContent());
                tvMoney.setText(String.valueOf(orderDate.getAmount()));
                presenter.setOrderDate(orderDate);
            }

            List<InsPerson> personList = detail.getInsurerVOList();
            // Only the first insured person is used. Setting the three EditTexts fires the text
            // watcher, so checkCanPayfor runs during this block. The promise still has to be
            // ticked before the button enables.
            if (personList != null && personList.size() > 0) {
                InsPerson person = personList.get(0);
                etName.setText(person.getTrueName());
                tvSex.setText(person.getSexType().getName());
                tvBirthday.setText(person.getBirthday());
                tvCertType.setText(person.getIdCardType().getName());
                etCertNum.setText(person.getIdNumber());
                etMobile.setText(person.getMobile());
                presenter.setPerson(person);
                // With the values prefilled, the sex, birthday, certificate-type and mobile rows
                // are hidden. The certificate-number row stays visible. updatePersonLly shows the
                // hidden rows again.
                llySex.setVisibility(View.GONE);
                tvLineSex.setVisibility(View.GONE);
                llyBirthday.setVisibility(View.GONE);
                tvLineBirthday.setVisibility(View.GONE);
                llyCertType.setVisibility(View.GONE);
                tvLineCertType.setVisibility(View.GONE);
                llyMobile.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.lly_back, R.id.lly_date, R.id.lly_effective_date, R.id.iv_choose, R.id.btn_payfor
            , R.id.lly_sex, R.id.lly_birthday, R.id.lly_cert_type,R.id.iv_info_edit})
    public void onViewClicked(View view) {
        // Every bound clickable view ends up here; the view itself is passed on for pickers that
        // need an anchor.
        switch (view.getId()) {
            case R.id.lly_back:
                presenter.back();
                break;
            case R.id.lly_sex:
                presenter.chooseSex(view);
                break;
            case R.id.lly_birthday:
                presenter.chooseBirthday(view);
                break;
            case R.id.lly_date:
                presenter.chooseDate();
                break;
            case R.id.lly_effective_date:
                presenter.chooseEffectiveDate(view);
                break;
            case R.id.iv_choose:
                presenter.togglePromise();
                break;
            case R.id.btn_payfor:
                // Input is trimmed before it reaches the presenter, matching the trimmed checks in
                // checkCanPayfor.
                presenter.payfor(etName.getText().toString().trim(), etCertNum.getText().toString().trim()
                        , etMobile.getText().toString().trim());
                break;
            case R.id.lly_cert_type:
                presenter.chooseCertType(view);
                break;
            case R.id.iv_info_edit:
                presenter.editPersonInfo();
                break;
        }
    }

    @Override
    public void updataOrderDate(InsOrderDate orderDate) {
        tvDate.setText(orderDate.getContent());
        tvMoney.setText(StringUtils.formatMoney(orderDate.getAmount()));
    }

    @Override
    public void choosePromise(boolean isChecked) {
        // Only the icon is changed here; the checked state itself is read back from the presenter
        // in checkCanPayfor.
        if (isChecked) {
            ivChoose.setImageResource(R.drawable.circle_choose_icon_selected);
        } else {
            ivChoose.setImageResource(R.drawable.circle_choose_icon_default);
        }
    }

    @Override
    public void checkCanPayfor() {
        // EditTexts are trimmed before the length test, so a name of only spaces counts as empty.
        // The other TextViews are tested untrimmed. The promise flag comes from the presenter.
        if (tvDate.getText().length() > 0 && tvEffectiveDate.getText().length() > 0
                && etName.getText().toString().trim().length() > 0 && tvSex.getText().length() > 0
                && tvBirthday.getText().length() > 0 && tvCertType.getText().length() > 0
                && etCertNum.getText().toString().trim().length() > 0 && etMobile.getText().toString().trim().length()
                > 0 && presenter.isPromiseChecked()) {
            // Clickability, background and text colour are switched together so the button's look
            // matches whether it responds.
            btnPayfor.setClickable(true);
            btnPayfor.setBackgroundResource(R.drawable.selector_bg_red);
            btnPayfor.setTextColor(Color.parseColor("#ffffff"));
        } else {
            btnPayfor.setClickable(false);
            btnPayfor.setBackgroundResource(R.drawable.shape_btn_normal_noclick);
            btnPayfor.setTextColor(Color.parseColor("#b8dcf0"));
        }
    }

    @Override
    public void updateEDate(String edate) {
        tvEffectiveDate.setText(edate);
    }

    /**
     * The picker-driven TextViews set here have no text watcher, so changing them does not rerun
     * checkCanPayfor by itself.
     */
    @Override
    public void setSex(String sex) {
        tvSex.setText(sex);
    }

    @Override
    public void setBirth(String birth) {
        tvBirthday.setText(birth);
    }

    @Override
    public void setCert(String cert) {
        tvCertType.setText(cert);
    }

    @Override
    public void updatePersonLly() {
        // The sex row's visibility stands for the whole group, since updataDetail hides all these
        // rows together. Once the rows are visible, further calls do nothing.
        if (llySex.getVisibility()==View.GONE){
            llySex.setVisibility(View.VISIBLE);
            tvLineSex.setVisibility(View.VISIBLE);
            llyBirthday.setVisibility(View.VISIBLE);
            tvLineBirthday.setVisibility(View.VISIBLE);
            llyCertType.setVisibility(View.VISIBLE);
            tvLineCertType.setVisibility(View.VISIBLE);
            llyMobile.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Created as a field initializer, before onCreate runs, so it is non-null when initView
     * attaches it. onTextChanged fires for user typing and for setText calls alike.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            checkCanPayfor();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

}
