/*
 * Single-field text editor opened for a result: the caller supplies the title ("TITLE"), the hint
 * ("DATA") and, optionally, "REQUESTCODE". It returns the trimmed text under "DATA" with
 * RESULT_OK. onCreate sets the layout and then initView wires the toolbar. The toolbar's back item
 * just finishes, and its save item runs submitInput.
 */
package com.velrania.teacher.module.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;

/**
 * 输入框
 */
public class InfoEditActivity extends XybActivity implements View.OnClickListener {

    EditText inputEdit;

    private void initView() {
        initToolbar();
        String hint = getIntent().getStringExtra("DATA");
        inputEdit = (EditText) findViewById(R.id.et_info);
        inputEdit.setHint(hint);
    }

    /**
     * 回退
     */
    private void loadReminderNews() {
        finish();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getIntent().getStringExtra("TITLE"));
        ((LinearLayout) findViewById(R.id.lly_back)).setOnClickListener(this);
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
    }


    /**
     * Rejects text that is empty after trimming, so whitespace-only input fails too. The length
     * cap applies only when the caller passed REQUESTCODE 105; a missing extra defaults to -1 and
     * skips it. Example: with 105, a value that StringUtils.getLength measures as 25 shows a toast
     * and keeps the screen open, while 24 is returned.
     */
    private void submitInput() {
        String value = inputEdit.getText().toString().trim();
        if (StringUtils.isEmpty(value)) {
            ToastUtil.showToast(context, "输入内容不能为空");
            return;
        }
        // 请求码为 105 时限制输入长度
        if (getIntent().getIntExtra("REQUESTCODE", -1) == 105) {
            int len = StringUtils.getLength(value);
            if (len > 24) {
                ToastUtil.showToast(context, "输入内容过长");
                return;
            }
        }
        Intent data = new Intent();
        data.putExtra("DATA", value);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId) {
            case R.id.lly_back:
                loadReminderNews();
                break;
            case R.id.tv_right:
                submitInput();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there reads it.
        setContentView(R.layout.activity_info_edit);
        initView();
    }
}
