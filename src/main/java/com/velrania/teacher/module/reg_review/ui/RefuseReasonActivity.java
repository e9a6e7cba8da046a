package com.velrania.teacher.module.reg_review.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.regreview.presenter.RejectPresenter;
import com.velrania.teacher.regreview.presenter.RejectPresenterImpl;

// 报名审核-拒绝理由
public class RefuseReasonActivity extends XybActivity implements RegReviewBaseView {
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private RejectPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuse_reason);
        ButterKnife.bind(this);
        presenter = new RejectPresenterImpl(this, this);
        tvTitle.setText("拒绝理由");
    }

    /**
     * Back closes the screen without submitting anything.
     */
    @OnClick({R.id.lly_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.btn_submit:
                // The text is trimmed first, so input made only of whitespace reaches the
                // presenter as an empty string.
                presenter.reject(etContent.getText().toString().trim());
                break;
        }
    }
}
