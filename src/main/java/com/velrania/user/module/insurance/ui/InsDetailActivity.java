/*
 * Shows one insurance product: a banner of its images sized to the screen, its introduction text,
 * and a one-column list of coverage entries. onCreate binds the views and asks a new presenter to
 * load data. The view callbacks initView and updataDetail then fill the screen. Taps on the
 * question area and the OK button go straight to the presenter, and the back view closes the
 * screen.
 */
package com.velrania.user.module.insurance.ui;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.ScreenUtils;
import com.dorvabex.weight.ad.ConvenientBanner;
import com.dorvabex.weight.ad.holder.BannerHolderCreator;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.view.GlideImageHolder;
import com.velrania.user.module.insurance.adapter.InsDetatilSafetyListAdapter;
import com.velrania.user.module.insurance.presenter.InsDetailPresenter;
import com.velrania.user.module.insurance.presenter.InsDetailPresenterImpl;
import com.velrania.user.module.insurance.entity.InsDetail;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class InsDetailActivity extends XybActivity implements InsDetailView {
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;     //图片
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;     //简介
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rly_question)
    RelativeLayout rlyQuestion;
    @BindView(R.id.btn_ok)
    Button btnOk;
    private InsDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ins_detail);
        //Butter Knife初始化
        ButterKnife.bind(this);
        presenter = new InsDetailPresenterImpl(this, this);
        presenter.loadData();
    }

    @OnClick({R.id.lly_back, R.id.rly_question, R.id.btn_ok})
    public void onViewClicked(View view) {
        // One handler serves all three bound views, so the view id decides the action; an id not
        // listed here does nothing.
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.rly_question:
                presenter.onQuestionClick();
                break;
            case R.id.btn_ok:
                presenter.onOkClick();
                break;
        }
    }

    @Override
    public void initView() {
        tvTitle.setText("保险详情");
    }

    @Override
    public void updataDetail(final InsDetail detail) {
        // A null detail leaves the whole screen unchanged.
        if (null == detail)
            return;

        int[] screenSize = ScreenUtils.getScreenSize(context, true);
        convenientBanner.getLayoutParams().width = screenSize[0];
        // The first element of the screen size array is used as the width, and the height is two
        // fifths of it with the division done first. A width of 1080 gives 1080 / 5 = 216, then
        // 216 * 2 = 432. Integer division drops any remainder before the multiply.
        convenientBanner.getLayoutParams().height = screenSize[0] / 5 * 2;

        List<InsDetail.Img> imgs = detail.getGoodsImgList();
        // Without an image list the banner gets no pages, but the introduction and the coverage
        // list below are still set.
        if (null != imgs) {
            List<String> networkImages = new ArrayList<>();

            for (InsDetail.Img img : imgs) {
                // URLs are taken in list order and copied as they are, nulls included.
                networkImages.add(img.getImgUrl());
            }

            convenientBanner.setPages(new BannerHolderCreator() {
                @Override
                public Object createHolder() {
                    return new GlideImageHolder();
                }
            }, networkImages);
            // A single image neither loops nor turns; any other count gets page indicators and
            // automatic turning.
            if (networkImages.size() == 1) {
                convenientBanner.setCanLoop(false);
                convenientBanner.stopTurning();
            } else {
                // 设置轮播
                convenientBanner.setPageIndicator(new int[]{R.drawable.lg_carousel_withe, R.drawable.lg_carousel_blue});
                convenientBanner.startTurning(5000L);
            }
        }
        tvIntroduction.setText(detail.getIntroduction());
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // A new adapter is built on every call and replaces any previous one.
        InsDetatilSafetyListAdapter adapter = new InsDetatilSafetyListAdapter(this, detail.getGoodsSafetyList());
        recyclerView.setAdapter(adapter);
    }
}
