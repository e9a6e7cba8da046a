/*
 * Lets the user either submit a marking (a score and/or a comment) or return a blog with a reason,
 * then passes that input to BlogMarkingPresenter. onCreate binds the views and builds the
 * presenter from the BlogDetailVO passed in. initView, selectMarking and selectReturn are
 * BlogMarkingView methods that nothing in this class calls. The presenter's type, 1 for marking
 * and 2 for return, decides which submit path runs. Two InputChecker lists, filled in initView,
 * are swapped into the submit button so that it only checks the inputs of the current mode.
 */
package com.velrania.teacher.module.blog_marking.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.base.check.InputChecker;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.ButtonForEdit;
import com.dorvabex.weight.MyRatingBar;
import com.dorvabex.weight.DorvabexEditText;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.marking.presenter.BlogMarkingPresenter;
import com.velrania.teacher.marking.presenter.BlogMarkingPresenterImpl;
import com.velrania.teacher.module.blog.entity.BlogDetailVO;
import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.util.ArrayList;
import java.util.List;

public class BlogMarkingActivity extends XybActivity implements BlogMarkingView, RequestTag {

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rly_pass)
    RelativeLayout rlyPass;
    @BindView(R.id.iv_pass)
    ImageView ivPass;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.iv_pass_select)
    ImageView ivPassSelect;
    @BindView(R.id.rly_return)
    RelativeLayout rlyReturn;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.iv_return_select)
    ImageView ivReturnSelect;
    @BindView(R.id.wiewSwitcher)
    ViewSwitcher wiewSwitcher;
    @BindView(R.id.et_marking_score)
    DorvabexEditText etMarkingScore;
    @BindView(R.id.tv_max_scoring)
    TextView tvMaxScoring;
    @BindView(R.id.lly_marking_score)
    LinearLayout llyMarkingScore;
    @BindView(R.id.rb_score)
    MyRatingBar rbScore;
    @BindView(R.id.tv_rb_level)
    TextView tvRbLevel;
    @BindView(R.id.lly_rating_score)
    LinearLayout llyRatingScore;
    @BindView(R.id.et_marking_content)
    DorvabexEditText etMarkingContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.lly_marking_content)
    LinearLayout llyMarkingContent;
    @BindView(R.id.bfe_right)
    ButtonForEdit btnSubmit;
    @BindView(R.id.et_return_content)
    DorvabexEditText etReturnContent;
    @BindView(R.id.tv_return_num)
    TextView tvReturnNum;

    /**
     * Holds the current mode through getType and setType; the click handler reads it to choose a
     * validation and submit path.
     */
    private BlogMarkingPresenter presenter;
    /**
     * Read from the Intent extra "DATA". Later code calls getReviewedInfo on it without a null
     * check, so the screen must be started with that extra.
     */
    private BlogDetailVO blogDetail;

    /**
     * Inputs that must be filled before a marking can be submitted. initView fills the list
     * according to needMark, maxScoring and needContent.
     */
    private List<InputChecker> markingViews = new ArrayList<>();
    /**
     * Holds only the return-reason box, which initView adds.
     */
    private List<InputChecker> returnViews = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_marking);
        // Resizes the window to make room for the keyboard and keeps the keyboard hidden when the
        // screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);
        blogDetail = (BlogDetailVO) getIntent().getSerializableExtra("DATA");
        // Built after ButterKnife.bind, so the bound views exist before the presenter can reach
        // this view; it gets the same BlogDetailVO that the activity keeps.
        presenter = new BlogMarkingPresenterImpl(this, this, blogDetail);
    }

    @OnClick({R.id.lly_back, R.id.rly_pass, R.id.rly_return, R.id.bfe_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                loadReminderNews();
                break;
            case R.id.rly_pass:
                // setType runs only when the mode actually changes, so tapping the same option
                // again does not repeat the switch.
                if (presenter.getType() != 1) {
                    presenter.setType(1);
                }
                // Resetting before setCheckViews makes the button drop the previous mode's inputs
                // and check the current mode's list instead.
                btnSubmit.reset();
                btnSubmit.setCheckViews(markingViews);
                break;
            case R.id.rly_return:
                if (presenter.getType() != 2) {
                    presenter.setType(2);
                }
                btnSubmit.reset();
                btnSubmit.setCheckViews(returnViews);
                break;
            case R.id.bfe_right: {
                // A type other than 1 or 2 matches no case, so the tap does nothing.
                switch (presenter.getType()) {
                    case 1:
                        // A maximum of 5 means the star bar is used, and with needMark 1 a star
                        // step of 0 counts as no score. Example: with needMark 1, needContent 0
                        // and 3 stars, the check passes and "3" is submitted with an empty
                        // comment.
                        if (blogDetail.getReviewedInfo().getMaxScoring() == 5) {
                            if ((blogDetail.getReviewedInfo().getNeedMark() == 1 && rbScore.getStarStep() == 0) || (blogDetail.getReviewedInfo().getNeedContent() == 1 && StringUtils.isEmpty(etMarkingContent.getText().toString().trim()))) {
                                toast(R.string.please_submit_your_approval_before_you_can_submit_it);
                                return;
                            }
                            presenter.submitMarking(context, UserSession.getUid(context), UserSession.getAdviserId(context), String.valueOf(rbScore.getStarStep()), etMarkingContent.getText().toString().trim());
                        } else {
                            // Any other maximum uses the typed score field. With needMark 1 a
                            // blank score, or with needContent 1 a blank comment, blocks
                            // submission with a toast. The text is trimmed both before the check
                            // and before it is sent.
                            if ((blogDetail.getReviewedInfo().getNeedMark() == 1 && StringUtils.isEmpty(etMarkingScore.getText().toString().trim())) || (blogDetail.getReviewedInfo().getNeedContent() == 1 && StringUtils.isEmpty(etMarkingContent.getText().toString().trim()))) {
                                toast(R.string.please_submit_your_approval_before_you_can_submit_it);
                                return;
                            }
                            presenter.submitMarking(context, UserSession.getUid(context), UserSession.getAdviserId(context), etMarkingScore.getText().toString().trim(), etMarkingContent.getText().toString().trim());
                        }
                        break;
                    case 2:
                        // A return needs a non-blank reason, and only the trimmed text is sent.
                        if (StringUtils.isEmpty(etReturnContent.getText().toString().trim())) {
                            toast(R.string.please_enter_the_comment);
                            return;
                        }
                        presenter.returnBlog(context, UserSession.getUid(context), UserSession.getAdviserId(context), etReturnContent.getText().toString().trim());
                        break;
                }
                break;
            }
        }
    }

    @Override
    public void selectMarking() {
        ivPass.setImageResource(R.drawable.circle_choose_icon_selected);
        ivPassSelect.setVisibility(View.VISIBLE);
        ivReturn.setImageResource(R.drawable.circle_choose_icon_default);
        ivReturnSelect.setVisibility(View.GONE);
        wiewSwitcher.showNext();
    }

    @Override
    public void selectReturn() {
        ivPass.setImageResource(R.drawable.circle_choose_icon_default);
        ivPassSelect.setVisibility(View.GONE);
        ivReturn.setImageResource(R.drawable.circle_choose_icon_selected);
        ivReturnSelect.setVisibility(View.VISIBLE);
        wiewSwitcher.showPrevious();
    }

    @Override
    public void initView(final BlogDetailVO blogDetail) {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText("\u6279\u9605");

        // With needMark 1, exactly one score input is shown: the star bar when maxScoring is 5,
        // and otherwise the text field labelled with the maximum. Any other needMark value hides
        // both inputs and adds no score check.
        if (this.blogDetail.getReviewedInfo().getNeedMark() == 1) {
            if (blogDetail.getReviewedInfo().getMaxScoring() == 5) {
                llyRatingScore.setVisibility(View.VISIBLE);
                llyMarkingScore.setVisibility(View.GONE);
                markingViews.add(rbScore);
            } else {
                llyRatingScore.setVisibility(View.GONE);
                llyMarkingScore.setVisibility(View.VISIBLE);
                tvMaxScoring.setText(String.format(getString(R.string.blog_marking_max_score), blogDetail.getReviewedInfo().getMaxScoring()));
                markingViews.add(etMarkingScore);
            }
        } else {
            llyRatingScore.setVisibility(View.GONE);
            llyMarkingScore.setVisibility(View.GONE);
        }
        // The comment box is shown, and required for marking, only when needContent is 1.
        if (blogDetail.getReviewedInfo().getNeedContent() == 1) {
            llyMarkingContent.setVisibility(View.VISIBLE);
            markingViews.add(etMarkingContent);
        } else {
            llyMarkingContent.setVisibility(View.GONE);
        }
        // initView appends to both lists each time it runs, so it must run only once per screen or
        // the checks would be duplicated.
        returnViews.add(etReturnContent);

        rbScore.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The label is cleared first, so a rating that matches no level leaves it empty.
                tvRbLevel.setText("");
                for (Id8NameVO vo : blogDetail.getReviewedInfo().getLevel_list()) {
                    try {
                        // The int id is widened to float for this comparison. With ids "1" to "5",
                        // a rating of 4.0 shows the name of level "4", while 3.5 matches none. Ids
                        // that fail to parse are skipped by the catch, and if several ids match,
                        // the last one wins.
                        if (Integer.parseInt(vo.getId()) == ratingCount) {
                            tvRbLevel.setText(vo.getName());
                        }
                    } catch (Exception e) {
                    }
                }
                // Star changes do not go through a text field, so the button is told here to check
                // its inputs again.
                btnSubmit.checkState();
            }
        });
        etMarkingContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sets the counter to the length that StringUtils.getTextLength reports for the
                // new text.
                tvNum.setText("" + StringUtils.getTextLength(s.toString()));
            }
        });
        etReturnContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same counter update, for the return-reason box.
                tvReturnNum.setText("" + StringUtils.getTextLength(s.toString()));
            }
        });

        btnSubmit.setVisibility(View.VISIBLE);
        // The button starts by checking markingViews until one of the mode options is tapped.
        btnSubmit.setCheckViews(markingViews);
        btnSubmit.setStyle(Color.parseColor("#ffffff"), R.drawable.selector_bg_red, Color.parseColor("#B8B8B8"), R.drawable.shape_bg_white_line_gray, true);
    }

    private void loadReminderNews() {
        // Back only closes the screen; nothing that was entered is saved or sent.
        finish();
    }
}
