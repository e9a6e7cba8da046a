/*
 * Shows the review details of one registration in a fragment, filling one of two sets of layout
 * blocks depending on which kind of detail arrives. onCreateView first builds the presenter, then
 * initViews reads the RegReviewModel from the "DATA" argument, starts the matching load and looks
 * up the include blocks, and only after that ButterKnife binds the annotated views. The two
 * showDetail overloads from RegReviewDetailView take the two detail types: one fills the practice,
 * company, description and certificate blocks, the other fills the plan, schedule and
 * practice-requirement blocks. Both read the model field as well as their argument, and
 * onDestroyView releases the bindings.
 */
package com.velrania.teacher.module.reg_review.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.select_img.entity.PhotoList;
import com.dorvabex.select_img.ui.PhotoViewActivity;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.ListViewInScroll;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybFragment;
import com.velrania.teacher.module.reg_review.adpater.ProScheduleAdapter;
import com.velrania.teacher.module.reg_review.adpater.ResumeWorkAdapter;
import com.velrania.teacher.module.sign.entity.ImgInfo;
import com.velrania.teacher.module.reg_review.entity.RegProScheduleEntity;
import com.velrania.teacher.module.reg_review.entity.RegReviewDetail;
import com.velrania.teacher.module.reg_review.entity.RegReviewDetail2;
import com.velrania.teacher.module.reg_review.entity.RegReviewModel;
import com.velrania.teacher.regreview.presenter.DetailPresenter;
import com.velrania.teacher.regreview.presenter.DetailPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class RegReviewFragment extends XybFragment implements RegReviewDetailView {

    /**
     * Registration read from the arguments in initViews; the showDetail overloads take the module,
     * plan name and project name from here rather than from the detail.
     */
    private RegReviewModel model;
    /**
     * Created in onCreateView before initViews, because initViews already calls it to start the
     * load.
     */
    private DetailPresenter presenter;

    /**
     * Include blocks looked up by id in initViews; each keeps the visibility the layout gives it
     * until a showDetail overload switches on the ones it fills.
     */
    private View includePracticeInfo;
    private View includePracticeInfo2;
    private View includeTeacher;
    private View includePracticeTime;
    private View includePracticeCompany;
    private View includePracticeDes;
    private View includePracticeDes2;
    private View includeCert;
    private View includeProDoubleSchedule;

    ListViewInScroll scheduleListView;

    @BindView(R.id.tv_module)
    TextView tvModule;
    @BindView(R.id.tv_enterprise_name)
    TextView tvEnterpriseName;
    @BindView(R.id.tv_practice_name)
    TextView tvPracticeName;
    @BindView(R.id.tv_practice_emolument)
    TextView tvPracticeEmolument;
    @BindView(R.id.tv_practice_time)
    TextView tvPracticeTime;
    @BindView(R.id.tv_practice_location)
    TextView tvPracticeLocation;
    @BindView(R.id.tv_practice_type)
    TextView tvPracticeType;

    @BindView(R.id.tv_module_2)
    TextView tvModule2;
    @BindView(R.id.tv_plan_name)
    TextView tvPlanName;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_accept_num)
    TextView tvAcceptNum;


    @BindView(R.id.tv_linkman)
    TextView tvLinkman;
    @BindView(R.id.tv_industry_name)
    TextView tvIndustryName;
    @BindView(R.id.tv_enterprise_tel)
    TextView tvEnterpriseTel;
    @BindView(R.id.tv_enterprise_email)
    TextView tvEnterpriseEmail;
    @BindView(R.id.tv_trainer_tel)
    TextView tvTrainerTel;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rv_teacher)
    RecyclerView rvTeacher;
    @BindView(R.id.rv_times)
    RecyclerView rvTimes;
    @BindView(R.id.rv_cert)
    RecyclerView rvCert;

    @BindView(R.id.tv_practice_mode)
    TextView tvPracticeMode;
    @BindView(R.id.lly_practice_mode)
    LinearLayout llyPracticeMode;
    @BindView(R.id.tv_practice_purpose)
    TextView tvPracticePurpose;
    @BindView(R.id.lly_practice_purpose)
    LinearLayout llyPracticePurpose;
    @BindView(R.id.tv_practice_require)
    TextView tvPracticeRequire;
    @BindView(R.id.lly_practice_require)
    LinearLayout llyPracticeRequire;
    @BindView(R.id.tv_practice_content)
    TextView tvPracticeContent;
    @BindView(R.id.lly_practice_content)
    LinearLayout llyPracticeContent;
    @BindView(R.id.tv_practice_other)
    TextView tvPracticeOther;
    @BindView(R.id.lly_practice_other)
    LinearLayout llyPracticeOther;

    @BindView(R.id.lv_schedule)
    ListViewInScroll lvSchedule;

    Unbinder unbinder;

    /**
     * Needs presenter to be set already; model stays null when the bundle or its "DATA" entry is
     * missing, and then no load starts.
     */
    private void initViews(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            model = (RegReviewModel) bundle.getSerializable("DATA");
            if (model != null) {
                // The module text picks the load: this value loads by project id through
                // loadDetail2, the next by record id through loadDetail, and any other module
                // loads nothing and leaves every block as the layout has it.
                if ("双向选择".equals(model.getModule())){
                    presenter.loadDetail2(model.getProjectId());
                } else if ("自主实习".equals(model.getModule())){
                    presenter.loadDetail(model.getId());
                }
            }
        }

        // Found with findViewById rather than @BindView, so unbind in onDestroyView does not clear
        // these fields.
        includePracticeInfo = view.findViewById(R.id.include_reg_review_practice_info);
        includePracticeInfo2 = view.findViewById(R.id.include_reg_review_practice_info_2);

        includeTeacher = view.findViewById(R.id.include_reg_review_teacher);
        includePracticeTime = view.findViewById(R.id.include_reg_review_practice_time);
        includePracticeCompany = view.findViewById(R.id.include_reg_review_practice_company);
        includePracticeDes = view.findViewById(R.id.include_reg_review_practice_des);
        includePracticeDes2 = view.findViewById(R.id.include_reg_review_practice_des_2);
        includeCert = view.findViewById(R.id.include_reg_review_cert);
        includeProDoubleSchedule = view.findViewById(R.id.include_reg_pro_double_schedule);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not taken from container.
        View view = inflater.inflate(R.layout.fragment_reg_review, null);
        // Must come before initViews, which calls the presenter; the fragment passes itself as the
        // view that receives the details.
        presenter = new DetailPresenterImpl(getActivity(), this);
        initViews(view);
        // The returned Unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every @BindView field through RegReviewFragment_ViewBinding.unbind; a second call
        // throws IllegalStateException because the binding has already dropped its target.
        unbinder.unbind();
    }

    /**
     * The practice and company blocks are always shown, each value behind a fixed label, while the
     * description and certificate blocks appear only when their text is non-empty.
     */
    @Override
    public void showDetail(RegReviewDetail detail) {
        includePracticeInfo.setVisibility(View.VISIBLE);

        // Module comes from model, not from detail; a null value from detail is concatenated as
        // the text null.
        tvModule.setText("实习类型：" + model.getModule());
        tvEnterpriseName.setText("实习企业：" + detail.getEnterpriseName());
        tvPracticeName.setText("实习岗位：" + detail.getName());
        tvPracticeEmolument.setText("实习待遇：" + detail.getEmolument());
        tvPracticeTime.setText("实习时间：" + detail.getStartDate() + " ~ " + detail.getEndDate());
        tvPracticeLocation.setText("实习地点：" + detail.getLocation());
        tvPracticeType.setText("实践类型：" + detail.getPracticeTypeName());

        includePracticeCompany.setVisibility(View.VISIBLE);
        tvLinkman.setText("联系人：" + detail.getLinkman());
        tvIndustryName.setText("行业方向：" + detail.getIndustryName());
        tvEnterpriseTel.setText("联系电话：" + detail.getEnterpriseTel());
        tvEnterpriseEmail.setText("联系邮箱：" + detail.getEnterpriseEmail());
        tvTrainerTel.setText("导师电话：" + detail.getTrainerTel());

        // Responsibilities go through StringUtils.formatText before display; when empty, the
        // description block is not made visible here.
        if (StringUtils.isNotEmpty(detail.getResponsibilities())) {
            tvDes.setText(StringUtils.formatText(detail.getResponsibilities()));
            includePracticeDes.setVisibility(View.VISIBLE);
        }
        // The single image path becomes a one-item ImgInfo list shown in a three-column vertical
        // staggered grid.
        if (StringUtils.isNotEmpty(detail.getImgPath())) {
            includeCert.setVisibility(View.VISIBLE);
            ArrayList<ImgInfo> imgInfos = new ArrayList<>();
            ImgInfo imgInfo = new ImgInfo();
            imgInfo.setUrl(detail.getImgPath());
            imgInfos.add(imgInfo);
            rvCert.setLayoutManager(new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL));
            ResumeWorkAdapter adapter = new ResumeWorkAdapter(getActivity(), imgInfos);
            rvCert.setAdapter(adapter);
            // Tapping the image opens PhotoViewActivity with a PhotoList holding just that URL; an
            // empty URL, or any URL containing .gif, opens nothing.
            adapter.setListener((position, result) -> {
                if (StringUtils.isNotEmpty(result.getUrl()) && !result.getUrl().contains(".gif")) {
                    Intent intent = new Intent(getContext(), PhotoViewActivity.class);
                    PhotoList photoList = new PhotoList();
                    ArrayList<PhotoInfo> photos = new ArrayList<>();
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setUrl(result.getUrl());
                    photos.add(photoInfo);
                    photoList.setPhotoInfos(photos);
                    intent.putExtra("IMG_DATA", photoList);
                    intent.putExtra("IMG_BG", 2);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Plan and project names come from model; the sign-up limit, schedule list and practice texts
     * come from detail.
     */
    @Override
    public void showDetail(RegReviewDetail2 detail) {
        includePracticeInfo2.setVisibility(View.VISIBLE);

        tvModule2.setText("实习类型：" + model.getModule());
        tvPlanName.setText("实习计划：" + model.getPlanName());
        tvProjectName.setText("项目名称：" + model.getProjectName());
        String acceptNum = detail.getAcceptNum();
        // An accept count of exactly "0" shows a fixed label in place of a number, so "0" gives
        // the label while "30" gives the prefix followed by 30; a null count falls to the else
        // branch and shows the text null.
        if ("0".equals(acceptNum)) {
            tvAcceptNum.setText("报名人数上限：不限");
        } else {
            tvAcceptNum.setText("报名人数上限：" + detail.getAcceptNum());
        }

        List<RegProScheduleEntity> listTimes = detail.getDateInfos();

        // The schedule block is shown only for a non-null, non-empty list and is explicitly hidden
        // otherwise; the adapter also receives this fragment.
        if (listTimes != null && listTimes.size() > 0) {
            includeProDoubleSchedule.setVisibility(View.VISIBLE);
            ProScheduleAdapter adapter = new ProScheduleAdapter(context, listTimes, this);
            lvSchedule.setAdapter(adapter);
        }else{
            includeProDoubleSchedule.setVisibility(View.GONE);
        }

        // This block is always shown; each of the five rows below is hidden on its own when its
        // text is empty, and rows are only set to GONE here, never back to VISIBLE.
        includePracticeDes2.setVisibility(View.VISIBLE);

        String mode = detail.getPracticeMode();
        if (StringUtils.isNotEmpty(mode)) {
            tvPracticeMode.setText(mode);
        } else {
            llyPracticeMode.setVisibility(View.GONE);
        }
        String purpose = detail.getPracticePurpose();
        if (StringUtils.isNotEmpty(purpose)) {
            tvPracticePurpose.setText(purpose);
        } else {
            llyPracticePurpose.setVisibility(View.GONE);
        }
        String require = detail.getPracticeRequirement();
        if (StringUtils.isNotEmpty(require)) {
            tvPracticeRequire.setText(require);
        } else {
            llyPracticeRequire.setVisibility(View.GONE);
        }
        String content = detail.getPracticeContent();
        if (StringUtils.isNotEmpty(content)) {
            tvPracticeContent.setText(content);
        } else {
            llyPracticeContent.setVisibility(View.GONE);
        }
        String other = detail.getOtherRequirement();
        if (StringUtils.isNotEmpty(other)) {
            tvPracticeOther.setText(other);
        } else {
            llyPracticeOther.setVisibility(View.GONE);
        }
    }
}
