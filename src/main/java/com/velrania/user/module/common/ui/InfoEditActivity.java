/*
 * A single-field editor. The caller sets the title with "TITLE" and passes the current value as
 * "DATA". Save returns the trimmed text under "DATA" with RESULT_OK, and back closes the screen
 * without setting a result.
 */
package com.velrania.user.module.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;

public class InfoEditActivity extends BaseActivity implements View.OnClickListener {
    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_edit);
        initViews();
    }

    private void initViews() {
        initToolbar();
        String showInfo = getIntent().getStringExtra("DATA");
        editText = (EditText) findViewById(R.id.et_info);
        // The passed value is shown only as a hint, so the field starts empty; saving always needs
        // new input.
        editText.setHint(showInfo);
    }

    /**
     * 设置头部标题栏
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("TITLE"));
        ((LinearLayout) findViewById(R.id.lly_back)).setOnClickListener(this);
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_back:
                goBack();
                break;
            case R.id.tv_right:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Trimmed before the check, so input made only of whitespace counts as empty.
        String editString = editText.getText().toString().trim();
        if (StringUtils.isEmpty(editString)) {
            ToastUtil.showToast(context, "输入内容不能为空");
        } else {
            // The length limit applies only when "REQUESTCODE" is 105. A missing extra defaults to
            // -1 and skips the check.
            if (getIntent().getIntExtra("REQUESTCODE", -1) == 105) {
                // More than 24 as counted by StringUtils.getCharLength is rejected, and the screen
                // stays open.
                if(StringUtils.getCharLength(editString)>24) {
                    ToastUtil.showToast(context, "输入内容过长");
                    return;
                }
            }
            Intent intent = new Intent();
            intent.putExtra("DATA", editString);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 返回
     */
    private void goBack() {
        this.finish();
    }
}
