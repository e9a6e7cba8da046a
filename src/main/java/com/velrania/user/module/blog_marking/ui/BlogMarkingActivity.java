/*
 * Screen where a reviewer either marks a blog with a score and/or a comment, or returns it with a
 * reason, and then submits. onCreate binds the views, reads the blog from the intent and builds
 * the presenter with this activity as its view. The BlogMarkingView callbacks set up the form,
 * show which action is picked and report the submit result. The picked action is kept in the
 * presenter as 1 (mark) or 2 (return); the two circle icons set it, and the submit button reads
 * it.
 */
package com.velrania.user.module.blog_marking.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.ToastUtil;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.db.session.UserSession;
import com.velrania.user.module.blog_marking.presenter.BlogMarkingPresenter;
import com.velrania.user.module.blog_marking.presenter.BlogMarkingPresenterImpl;
import com.velrania.user.module.common.entity.Id8Name;
import com.velrania.user.module.home.entity.BangDiListBlog;

public class BlogMarkingActivity extends BaseActivity implements BlogMarkingView {

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_cb_audited)
    ImageView ivCbAudited;
    @BindView(R.id.et_marking_score)
    EditText etMarkingScore;
    @BindView(R.id.tv_max_scoring)
    TextView tvMaxScoring;
    @BindView(R.id.lly_marking_score)
    LinearLayout llyMarkingScore;
    @BindView(R.id.et_marking_content)
    EditText etMarkingContent;
    @BindView(R.id.lly_marking_content)
    LinearLayout llyMarkingContent;
    @BindView(R.id.iv_cb_retrun)
    ImageView ivCbRetrun;
    @BindView(R.id.et_return_content)
    EditText etReturnContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rb_score)
    RatingBar rbScore;
    @BindView(R.id.tv_rb_level)
    TextView tvRbLevel;
    @BindView(R.id.lly_rating_score)
    LinearLayout llyRatingScore;
    private BangDiListBlog reviewedBlog;

    private BlogMarkingPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_marking);
        ButterKnife.bind(this);
        // The caller must put a BangDiListBlog under "DATA"; the submit branch later reads its
        // reviewed info directly.
        reviewedBlog = (BangDiListBlog) getIntent().getSerializableExtra("DATA");
        // Must come after ButterKnife.bind, because any callback into this view touches the bound
        // fields, which are null before binding.
        presenter = new BlogMarkingPresenterImpl(this,reviewedBlog);
    }

    @Override
    public void initView(final BangDiListBlog reviewedBlog) {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText("批阅");
        // need_mark 1 shows a score input. A max_scoring of 5 picks the star bar; any other
        // maximum picks the number field with the limit beside it, e.g. max 100 shows " / 100".
        if (reviewedBlog.getReviewed_info().getNeed_mark()==1){
            if (reviewedBlog.getReviewed_info().getMax_scoring()==5){
                llyRatingScore.setVisibility(View.VISIBLE);
                llyMarkingScore.setVisibility(View.GONE);
            }else{
                llyRatingScore.setVisibility(View.GONE);
                llyMarkingScore.setVisibility(View.VISIBLE);
                tvMaxScoring.setText(" / " + reviewedBlog.getReviewed_info().getMax_scoring());
            }
        }else{
            // 隐藏打分栏
            llyRatingScore.setVisibility(View.GONE);
            llyMarkingScore.setVisibility(View.GONE);
        }

        if (reviewedBlog.getReviewed_info().getNeed_content()==1){
            llyMarkingContent.setVisibility(View.VISIBLE);
        }else {
            llyMarkingContent.setVisibility(View.GONE);
        }

        // Shows the name of the level whose id equals the star count. With 3.0 stars and a level
        // id "3", parseInt gives 3, and 3 == 3.0f, so that name is shown. Half stars such as 2.5
        // match no id, and non-numeric ids are skipped by the empty catch, which leaves the label
        // blank.
        rbScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                tvRbLevel.setText("");
                for (Id8Name id8Name : reviewedBlog.getReviewed_info().getLevel_list()) {
                    try{
                        if (Integer.parseInt(id8Name.getId()) == rating){
                            tvRbLevel.setText(id8Name.getName());
                        }
                    }catch (Exception e){

                    }
                }
            }
        });
    }


    @Override
    public void selectMarking() {
        ivCbAudited.setImageResource(R.drawable.circle_choose_icon_selected);
        ivCbRetrun.setImageResource(R.drawable.circle_choose_icon_default);
    }

    @Override
    public void selectReturn() {
        ivCbAudited.setImageResource(R.drawable.circle_choose_icon_default);
        ivCbRetrun.setImageResource(R.drawable.circle_choose_icon_selected);

    }

    /**
     * 提交结果
     */
    @Override
    public void onSubmitResult(Boolean result,String desc) {
        // The toast shows desc whatever the result; only a true result closes the screen.
        ToastUtil.show(context,desc);
        if (result){
            finish();
        }
    }



    @OnClick({R.id.btn_submit, R.id.lly_back, R.id.iv_cb_retrun, R.id.iv_cb_audited})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                closeActivity();
                break;
            case R.id.iv_cb_audited:
                // State 1 selects marking and state 2 selects returning; the submit case below
                // branches on this value.
                presenter.setState(1);
                break;
            case R.id.iv_cb_retrun:
                presenter.setState(2);
                break;
            case R.id.btn_submit:
                // Any state other than 1 or 2 makes submit do nothing.
                switch (presenter.getState()) {
                    case 1:
                        // 提交
                        if (reviewedBlog.getReviewed_info().getMax_scoring()==5){
                            presenter.submitMarking(context, UserSession.getUserId(context), UserSession.getToken(context), String.valueOf(rbScore.getRating()), etMarkingContent.getText().toString().trim());
                        }else{
                            presenter.submitMarking(context, UserSession.getUserId(context), UserSession.getToken(context), etMarkingScore.getText().toString().trim(), etMarkingContent.getText().toString().trim());
                        }
                        break;
                    case 2:
                        // 提交退回
                        presenter.submitReturn(context,UserSession.getUserId(context),UserSession.getToken(context),etReturnContent.getText().toString().trim());
                        break;
                }
                break;
        }
    }






    private void closeActivity() {
        finish();
    }

}
