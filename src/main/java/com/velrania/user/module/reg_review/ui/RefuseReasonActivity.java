/*
 * A screen for typing a refusal reason. onCreate sets the layout, binds the views, creates the
 * presenter and sets the title. Submit hands the trimmed text to the presenter, and the back row
 * calls back().
 */
package com.velrania.user.module.reg_review.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.module.reg_review.presenter.IRefuseReasonPresenter;
import com.velrania.user.module.reg_review.presenter.RefuseReasonPresenter;

public class RefuseReasonActivity extends BaseActivity implements RefuseReasonView{
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private IRefuseReasonPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuse_reason);
        // Must follow setContentView, because the bound ids are looked up in the content that was
        // just set.
        ButterKnife.bind(this);
        // The activity is passed for both arguments because it also implements RefuseReasonView.
        presenter = new RefuseReasonPresenter(this,this);
        tvTitle.setText("拒绝理由");

    }

    /**
     * A single handler for both ids, wired by the binding class, which switches on the view id.
     */
    @OnClick({R.id.btn_submit, R.id.lly_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                back();
                break;
            case R.id.btn_submit:
                // Only leading and trailing whitespace is removed. A blank entry reaches the
                // presenter as an empty string, because this method does no check.
                presenter.submitReason(etContent.getText().toString().trim());
                break;
        }
    }
}
