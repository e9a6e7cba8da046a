/*
 * Shows one company's evaluation of a student's practice. onCreate inflates the layout, binds the
 * views, sets the title and makes a presenter that is asked to load the detail. The presenter
 * answers by calling init, which fills in the student header and then either the three ratings
 * with the two day counts or, when there is no evaluation, an empty-state image and message. The
 * back view closes the screen, and a tap on the header is passed to the presenter's callUser.
 */
package com.velrania.teacher.module.practice_evaluation.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.weight.HeaderLayout;
import com.dorvabex.weight.MyRatingBar;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.evaluation.presenter.CompanyEvaluationDetailPresenter;
import com.velrania.teacher.evaluation.presenter.CompanyEvaluationDetailPresenterImpl;
import com.velrania.teacher.module.practice_evaluation.entity.CompanyEvalutionEntity;
import com.velrania.teacher.module.practice_evaluation.entity.StudentEvalutionEntity;

public class PracticeEvalutionCActivity extends XybActivity implements PracticeEvalutionCView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.hl)
    HeaderLayout hl;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rb_attitude)
    MyRatingBar rbAttitude;
    @BindView(R.id.rb_ability)
    MyRatingBar rbAbility;
    @BindView(R.id.rb_achievements)
    MyRatingBar rbAchievements;
    @BindView(R.id.tv_adapt_day)
    TextView tvAdaptDay;
    @BindView(R.id.tv_suggest_day)
    TextView tvSuggestDay;
    @BindView(R.id.lly_company)
    LinearLayout llyCompany;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    /**
     * Created in onCreate before any click can arrive; onViewClicked depends on it being set.
     */
    private CompanyEvaluationDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_evalution_c);
        // Binding must follow setContentView because the lookups search the window's decor view;
        // before this line every bound field is null.
        ButterKnife.bind(this);
        tvTitle.setText("评价详情");
        // The activity is passed as both constructor arguments.
        presenter = new CompanyEvaluationDetailPresenterImpl(this,this);
        // The result comes back through init, which fills the views bound above.
        presenter.loadDetail();

    }



    @Override
    public void init(StudentEvalutionEntity studentEntity, CompanyEvalutionEntity companyEntity) {
        hl.setUid(String.valueOf(studentEntity.getPersonId()));
        hl.setName(studentEntity.getStudentName());
        hl.setHeaderUrl(studentEntity.getHeadPic());
        tvNick.setText(studentEntity.getStudentName());
        // Shows only the first two characters of the module name: a four-character name shows its
        // first two. A name shorter than two characters throws StringIndexOutOfBoundsException,
        // and a null name throws NullPointerException.
        tvType.setText(studentEntity.getModuleName().substring(0,2));
        tvProName.setText(studentEntity.getPlanName());
        // A missing time shows as an empty string rather than the text "null".
        tvTime.setText(studentEntity.getEvaluateTimeDesc() == null?"":studentEntity.getEvaluateTimeDesc());
        // A null company entity means there is no evaluation yet, so the rating section is hidden
        // and the empty-state layout is shown instead.
        if(companyEntity != null){
            rbAbility.setStar(companyEntity.getAbility());
            rbAchievements.setStar(companyEntity.getAchievements());
            rbAttitude.setStar(companyEntity.getAttitude());
            // String.valueOf turns the number into text; an int passed directly to setText would
            // be read as a string resource id.
            tvAdaptDay.setText(String.valueOf(companyEntity.getAdaptPostTimeLength()));
            tvSuggestDay.setText(String.valueOf(companyEntity.getSuggestionPracticeTimeLength()));
            // The two layouts are always switched together, so exactly one of them is visible
            // after init.
            llyCompany.setVisibility(View.VISIBLE);
            llyEmpty.setVisibility(View.GONE);
        }else{
            llyCompany.setVisibility(View.GONE);
            ivEmpty.setImageResource(R.drawable.face_simile_cry_pic);
            tvEmpty.setText("还没有评价~");
            llyEmpty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * These ids match the two views whose listeners the view binding attaches; both arrive here
     * and are told apart by id.
     */
    @OnClick({R.id.lly_back, R.id.hl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            // Header taps carry no data of their own; the presenter decides what calling the user
            // means.
            case R.id.hl:
                presenter.callUser();
                break;
        }
    }



}
