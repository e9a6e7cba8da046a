/*
 * Shows the detail of one registration review record passed in through the fragment arguments
 * under the key "DATA". On view creation it builds the presenter, reads the RegReviewModel and,
 * depending on its module string, asks the presenter for either a project detail or a practice
 * detail. The answer comes back through the RegReviewView callbacks showPracticeDetail and
 * showPracticeDetail2, which fill the bound text views and make visible only the included sections
 * that have data. The model field is shared between the load step and both callbacks, which read
 * its module, plan name and project name.
 */
package com.velrania.user.module.reg_review.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.ListViewInScroll;
import com.velrania.user.R;
import com.velrania.user.base.BaseFragment;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.select_img.entity.PhotoList;
import com.dorvabex.select_img.ui.PhotoViewActivity;
import com.velrania.user.module.reg_review.adpater.PracticeDate8CompanyAdapter;
import com.velrania.user.module.reg_review.adpater.PracticeDateAdapter;
import com.velrania.user.module.reg_review.adpater.ResumeWorkAdapter;
import com.velrania.user.module.reg_review.adpater.TeacherAdapter;
import com.velrania.user.module.reg_review.entity.ImgInfo;
import com.velrania.user.module.reg_review.entity.RegReviewDetail;
import com.velrania.user.module.reg_review.entity.RegReviewDetail2;
import com.velrania.user.module.reg_review.entity.RegReviewModel;
import com.velrania.user.module.reg_review.presenter.RegReviewPresenter;
import com.velrania.user.module.reg_review.presenter.RegReviewPresenterImpl;

import java.util.ArrayList;

public class RegReviewFragment extends BaseFragment implements RegReviewView{
    ListViewInScroll listViewInScroll;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which
     * nulls the bound view fields again.
     */
    Unbinder unbinder;         //Butterknife解绑初始化
    //==============================================================================================
    private RegReviewModel model;           //回传的实体
    private RegReviewPresenter presenter;   //Presenter层

    /**
     * Fields from here down to tvTrainerTel are filled only by showPracticeDetail, in the practice
     * info and company sections.
     */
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

    /**
     * These four labels belong to the second practice info section and are filled only by
     * showPracticeDetail2.
     */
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

    /**
     * tvDes is shared by both callbacks, so whichever runs last decides the description text.
     */
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rv_teacher)
    RecyclerView rvTeacher;
    @BindView(R.id.rv_times)
    RecyclerView rvTimes;
    @BindView(R.id.rv_cert)
    RecyclerView rvCert;

    /**
     * Roots of the included sections, looked up by id in initViews; the callbacks only ever switch
     * them to VISIBLE and never hide them again.
     */
    private View practiceInfoView;
    private View practiceInfo2View;
    private View teacherView;
    private View practiceTimeView;
    private View practiceCompanyView;
    private View practiceDesView;
    private View certView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reg_review, null);
        // The presenter has to exist before initViews, because initViews starts the load through
        // it.
        presenter = new RegReviewPresenterImpl(getActivity(), this);
        initViews(view);
        // Binding runs after initViews, so the load request goes out before the annotated fields
        // are assigned; the show callbacks use those fields and depend on the result arriving
        // after this line.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 初始化设置
     * @param view
     */
    private void initViews(View view) {
        //从上一级获取参数
        Bundle intent = getArguments();
        // Without arguments, or without a model under "DATA", no load is started here.
        if(intent != null) {
            model = (RegReviewModel) intent.getSerializable("DATA");
            if(model != null) {
                // The module string picks the request: "双向选择" loads by project id, "自主实习" loads
                // the practice detail by record id, and any other module loads nothing.
                if("双向选择".equals(model.getModule())) {
                    presenter.loadProjectDetail(model.getProjectId());
                }
                else if ("自主实习".equals(model.getModule())) {
                    presenter.loadPracticeDetail(model.getId());
                }
            }
        }

        //一级布局
        practiceInfoView = view.findViewById(R.id.include_reg_review_practice_info);
        practiceInfo2View = view.findViewById(R.id.include_reg_review_practice_info_2);
        teacherView = view.findViewById(R.id.include_reg_review_teacher);
        practiceTimeView = view.findViewById(R.id.include_reg_review_practice_time);
        practiceCompanyView = view.findViewById(R.id.include_reg_review_practice_company);
        practiceDesView = view.findViewById(R.id.include_reg_review_practice_des);
        certView = view.findViewById(R.id.include_reg_review_cert);
    }

    /**
     * view销毁
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding a second time throws IllegalStateException from the binding class.
        unbinder.unbind();
    }
    //==============================================================================================
    //实现RegReviewView接口方法
    //==============================================================================================

    @Override
    public void showPracticeDetail(RegReviewDetail jsonData) {
        // The practice info and company sections are filled without checks; each label is a fixed
        // prefix plus the value, so a null value shows as the text "null" after the prefix.
        practiceInfoView.setVisibility(View.VISIBLE);
        tvModule.setText("实习类型：" + model.getModule());
        tvEnterpriseName.setText("实习企业：" + jsonData.getEnterpriseName());
        tvPracticeName.setText("实习岗位：" + jsonData.getName());
        tvPracticeEmolument.setText("实习待遇：" + jsonData.getEmolument());
        // Start and end are joined with " ~ "; for example, values A and B give "实习时间：A ~ B".
        tvPracticeTime.setText("实习时间：" + jsonData.getStartDate() + " ~ " + jsonData.getEndDate());
        tvPracticeLocation.setText("实习地点：" + jsonData.getLocation());
        tvPracticeType.setText("实践类型：" + jsonData.getPracticeTypeName());

        practiceCompanyView.setVisibility(View.VISIBLE);
        tvLinkman.setText("联系人：" + jsonData.getLinkman());
        tvIndustryName.setText("行业方向：" + jsonData.getIndustryName());
        tvEnterpriseTel.setText("联系电话：" + jsonData.getEnterpriseTel());
        tvEnterpriseEmail.setText("联系邮箱：" + jsonData.getEnterpriseEmail());
        tvTrainerTel.setText("导师电话：" + jsonData.getTrainerTel());

        // The responsibilities text is shown only when it is non-empty, and it passes through
        // StringUtils.formatText first.
        if(StringUtils.isNotEmpty(jsonData.getResponsibilities())) {
            tvDes.setText(StringUtils.formatText(jsonData.getResponsibilities()));
            practiceDesView.setVisibility(View.VISIBLE);
        }

        // The single image path is wrapped into a one-item ImgInfo list so that ResumeWorkAdapter
        // can show it in a three-column staggered grid.
        if(StringUtils.isNotEmpty(jsonData.getImgPath())) {
            certView.setVisibility(View.VISIBLE);
            ArrayList<ImgInfo> list = new ArrayList<>();
            ImgInfo imgInfo = new ImgInfo();
            imgInfo.setUrl(jsonData.getImgPath());
            list.add(imgInfo);

            rvCert.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            ResumeWorkAdapter mAdapter = new ResumeWorkAdapter(getActivity(), list);
            rvCert.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener<ImgInfo>() {
                @Override
                public void onItemClick(int position, ImgInfo data) {
                    //跳转图片查看器
                    if(StringUtils.isNotEmpty(data.getUrl()) && !data.getUrl().contains(".gif")) {
                        Intent intent2 = new Intent(getContext(), PhotoViewActivity.class);        //跳转到图片查看器
                        PhotoList pl = new PhotoList();
                        ArrayList<PhotoInfo> pis = new ArrayList<>();
                        PhotoInfo pi = new PhotoInfo();
                        pi.setUrl(data.getUrl());
                        pis.add(pi);
                        pl.setPhotoInfos(pis);
                        intent2.putExtra("DATA", pl);
                        startActivity(intent2);
                    }
                }
            });
        }
    }

    @Override
    public void showPracticeDetail2(RegReviewDetail2 jsonData) {
        // The header labels take the module, plan and project names from the argument model; only
        // the accept count comes from the detail.
        practiceInfo2View.setVisibility(View.VISIBLE);
        tvModule2.setText("实习类型：" + model.getModule());
        tvPlanName.setText("实习计划：" + model.getPlanName());
        tvProjectName.setText("项目名称：" + model.getProjectName());
        // The string "0" means no limit: "0" shows "报名人数上限：不限", while "30" shows "报名人数上限：30".
        if("0".equals(jsonData.getAcceptNum())) {
            tvAcceptNum.setText("报名人数上限：不限");
        } else {
            tvAcceptNum.setText("报名人数上限：" + jsonData.getAcceptNum());
        }

        //导师
        if(jsonData.getAdvisor() != null && jsonData.getAdvisor().size() > 0) {
            teacherView.setVisibility(View.VISIBLE);
            rvTeacher.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            TeacherAdapter mAdapter = new TeacherAdapter(getActivity(), jsonData.getAdvisor());
            rvTeacher.setAdapter(mAdapter);
        }

        //实习时间
        if(jsonData.isNeedPracticeEnterprise()) {
            if(jsonData.getPostDateInfos() != null && jsonData.getPostDateInfos().size() > 0) {
                practiceTimeView.setVisibility(View.VISIBLE);
                rvTimes.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                PracticeDate8CompanyAdapter mAdapter = new PracticeDate8CompanyAdapter(getActivity(), jsonData.getPostDateInfos(), rvTimes);
                rvTimes.setAdapter(mAdapter);
            }
        } else {
            if(jsonData.getDateInfos() != null && jsonData.getDateInfos().size() > 0) {
                practiceTimeView.setVisibility(View.VISIBLE);
                rvTimes.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                PracticeDateAdapter mAdapter = new PracticeDateAdapter(getActivity(), jsonData.getDateInfos());
                rvTimes.setAdapter(mAdapter);
            }
        }

        //实习描述
        if(StringUtils.isNotEmpty(jsonData.getPracticeDescript())) {
            tvDes.setText(StringUtils.formatText(jsonData.getPracticeDescript()));
            practiceDesView.setVisibility(View.VISIBLE);
        }
    }
}
