/*
 * Shows one student's practice evaluation in detail. onCreate binds the views, sets the title,
 * builds the detail presenter and calls loadDetail; the presenter can then call init with the list
 * row and the loaded detail. init always fills the header from the row. If the row is evaluated
 * and a detail exists, it fills the self-evaluation, adviser, company and course sections, hiding
 * each one that has no data. Otherwise it hides the content and shows an empty state. The outer
 * container lly is made visible only at the end of init, in both cases.
 */
package com.velrania.teacher.module.practice_evaluation.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.weight.FlowLayout;
import com.dorvabex.weight.HeaderLayout;
import com.dorvabex.weight.MyRatingBar;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.evaluation.presenter.StudentEvaluationDetailPresenter;
import com.velrania.teacher.evaluation.presenter.StudentEvaluationDetailPresenterImpl;
import com.velrania.teacher.module.practice_evaluation.adapter.CompanyListAdapter;
import com.velrania.teacher.module.practice_evaluation.adapter.TeacherListAdapter;
import com.velrania.teacher.module.practice_evaluation.entity.EvalutionCEntity;
import com.velrania.teacher.module.practice_evaluation.entity.EvalutionSEntity;
import com.velrania.teacher.module.practice_evaluation.entity.EvalutionTEntity;
import com.velrania.teacher.module.practice_evaluation.entity.StudentEvalutionDetailEntity;
import com.velrania.teacher.module.practice_evaluation.entity.StudentEvalutionEntity;

import java.util.List;

public class PracticeEvaluationSActivity extends XybActivity implements
		PracticeEvaluationSView {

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
	@BindView(R.id.tv_adapter_time)
	TextView tvAdapterTime;
	@BindView(R.id.tv_hope_time)
	TextView tvHopeTime;
	@BindView(R.id.rb_job_plumpness)
	MyRatingBar rbJobPlumpness;
	@BindView(R.id.rb_post_competency)
	MyRatingBar rbPostCompetency;
	@BindView(R.id.rb_practice_satisfaction)
	MyRatingBar rbPracticeSatisfaction;
	@BindView(R.id.tv_suggest)
	TextView tvSuggest;
	@BindView(R.id.rv_teacher)
	RecyclerView rvTeacher;
	@BindView(R.id.rv_company)
	RecyclerView rvCompany;
	@BindView(R.id.fly_kc)
	FlowLayout flyKc;
	@BindView(R.id.lly_kc)
	LinearLayout llyKc;
	@BindView(R.id.lly_company)
	LinearLayout llyCompany;
	@BindView(R.id.lly_teacher)
	LinearLayout llyTeacher;
	@BindView(R.id.iv_empty)
	ImageView ivEmpty;
	@BindView(R.id.tv_empty)
	TextView tvEmpty;
	@BindView(R.id.lly_empty)
	LinearLayout llyEmpty;
	@BindView(R.id.lly_content)
	LinearLayout llyContent;
	@BindView(R.id.lly_person)
	LinearLayout llyPerson;
	@BindView(R.id.lly)
	LinearLayout lly;
	@BindView(R.id.tv_title)
	TextView tvTitle;

	private StudentEvaluationDetailPresenter presenter;

	@Override
	public void init(StudentEvalutionEntity base,
					 StudentEvalutionDetailEntity entity) {
		// The header takes the person id as a string, along with the name and picture URL used for
		// contact.
		hl.setUid(String.valueOf(base.getPersonId()));
		hl.setName(base.getStudentName());
		hl.setHeaderUrl(base.getHeadPic());
		tvNick.setText(base.getStudentName());
		// Only the first two characters of the module name are shown; a shorter name is shown
		// whole, a missing one as empty text.
		String moduleName = base.getModuleName();
		tvType.setText(moduleName == null ? "" : moduleName.substring(0, Math.min(2, moduleName.length())));
		tvProName.setText(base.getPlanName());
		// A missing evaluation time shows as empty text, not "null".
		tvTime.setText(base.getEvaluateTimeDesc() == null ? "" : base
				.getEvaluateTimeDesc());

		// Both the evaluated flag and a non-null detail are needed; either one failing leads to
		// the empty state below.
		if (base.isEvaluate() && entity != null) {
			// 自评
			EvalutionSEntity self = entity.getEvaluateSelf();
			// Each section is shown or hidden on its own, so a detail with only a self-evaluation
			// shows just the person block.
			if (self != null) {
				// The two time lengths are shown as bare numbers with String.valueOf, with no unit
				// added.
				tvAdapterTime.setText(String.valueOf(self
						.getAdaptTimeLength()));
				tvHopeTime.setText(String.valueOf(self
						.getPracticeTimelength()));
				rbJobPlumpness.setStar(self.getJobPlumpness());
				rbPostCompetency.setStar(self.getPostCompetency());
				rbPracticeSatisfaction.setStar(self
						.getPracticeSatisfaction());
				// 建议
				tvSuggest.setText(self.getSuggestion());
				llyPerson.setVisibility(View.VISIBLE);
			}else {
				llyPerson.setVisibility(View.GONE);
			}

			// 导师评价
			List<EvalutionTEntity> teacher = entity
					.getEvaluateAdvisers();
			// An empty adviser list is treated like null and hides the section; a new layout
			// manager and adapter are set on every init call.
			if (teacher != null && teacher.size() > 0) {
				rvTeacher.setLayoutManager(new StaggeredGridLayoutManager(1,
						StaggeredGridLayoutManager.VERTICAL));
				TeacherListAdapter teacherAdapter = new TeacherListAdapter(
						activity, teacher);
				rvTeacher.setAdapter(teacherAdapter);
				llyTeacher.setVisibility(View.VISIBLE);
			} else {
				llyTeacher.setVisibility(View.GONE);
			}

			// 公司评价
			List<EvalutionCEntity> company = entity
					.getEvaluateCompanys();
			// Company evaluations follow the same rule as advisers: a null or empty list hides the
			// block.
			if (company != null && company.size() > 0) {
				rvCompany.setLayoutManager(new StaggeredGridLayoutManager(1,
						StaggeredGridLayoutManager.VERTICAL));
				CompanyListAdapter companyAdapter = new CompanyListAdapter(
						activity, company);
				rvCompany.setAdapter(companyAdapter);
				llyCompany.setVisibility(View.VISIBLE);
			} else {
				llyCompany.setVisibility(View.GONE);
			}

			// 建议课程
			List<String> kc = entity.getSuggestCourses();
			if (kc != null && kc.size() > 0) {
				// Old tags are removed first, so repeated init calls do not duplicate courses.
				// Each course then gets one inflated item_evaluation_kc whose tv_name shows its
				// name.
				flyKc.removeAllViews();
				for (String kcName : kc) {
					View view = View.inflate(context,
							R.layout.item_evaluation_kc, null);
					((TextView) view.findViewById(R.id.tv_name))
							.setText(kcName);

					flyKc.addView(view);
				}
				llyKc.setVisibility(View.VISIBLE);
			} else {
				llyKc.setVisibility(View.GONE);
			}

		} else {
			// Only llyContent is hidden here; the sections inside it keep their layout visibility.
			llyContent.setVisibility(View.GONE);
			ivEmpty.setImageResource(R.drawable.face_simile_cry_pic);
			tvEmpty.setText("还没有评价~");
			llyEmpty.setVisibility(View.VISIBLE);
		}
		// The container is revealed only after its content or empty state has been set.
		lly.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_practice_evaluation_s);
		ButterKnife.bind(this);
		tvTitle.setText("评价详情");
		// The presenter is created after binding; init is not called here but later with the
		// loaded data.
		presenter = new StudentEvaluationDetailPresenterImpl(this, PracticeEvaluationSActivity.this);
		presenter.loadDetail();
	}

	@OnClick({R.id.lly_back, R.id.hl})
	public void onViewClicked(View view) {
		// A tap on the header avatar asks the presenter to contact the student; back simply
		// finishes.
		switch (view.getId()) {
			case R.id.lly_back:
				finish();
				break;
			case R.id.hl:
				presenter.callUser();
				break;
		}
	}
}
