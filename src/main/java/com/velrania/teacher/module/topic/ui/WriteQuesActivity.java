/*
 * Editor for a new topic, with a title field, a content field that can hold inserted images, and a
 * submit action in the title bar. Button clicks, the back key and activity results all go to a
 * WriteQuestionCallback presenter. The presenter calls back into addImgToEditText when it has an
 * image path. All text is trimmed before it is handed over.
 */
package com.velrania.teacher.module.topic.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.view.ImageEditText;
import com.velrania.teacher.question.presenter.WriteQuestionCallback;
import com.velrania.teacher.question.presenter.WriteQuestionPresenterImpl;

public class WriteQuesActivity extends XybActivity implements WriteQuesView {

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    ImageEditText etContent;
    @BindView(R.id.lly_upload)
    LinearLayout llyUpload;
    /**
     * Created in onCreate after the views are bound; every handler below relies on it being set.
     */
    private WriteQuestionCallback presenter;

    private void initView() {
        tvTitle.setText(R.string.send_topic);
        tvRight.setText(R.string.submit);
        tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void addImgToEditText(String path) {
        etContent.insertImage(path);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All result handling, image picks included, is left to the presenter.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_ques);
        ButterKnife.bind(WriteQuesActivity.this);
        initView();
        presenter = new WriteQuestionPresenterImpl(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what the image content field holds once the screen is destroyed.
        etContent.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and passed to confirmExit instead of closing the screen, so the
        // presenter decides whether to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.confirmExit(etTitle.getText().toString().trim(), etContent.getText().toString().trim());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.lly_back, R.id.tv_right, R.id.lly_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                presenter.confirmExit(etTitle.getText().toString().trim(), etContent.getText().toString().trim());
                break;
            case R.id.tv_right:
                presenter.submit(etTitle.getText().toString().trim(), etContent.getText().toString().trim());
                break;
            case R.id.lly_upload:
                // Only the content text is passed when picking images.
                presenter.pickImages(etContent.getText().toString().trim());
                break;
        }
    }
}
