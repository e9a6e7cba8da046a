/*
 * Edits a group's name. onCreate binds the views and creates GroupNameChangePresenter with this
 * activity as both arguments. init, the GroupInitView callback, sets the title, shows the save
 * button, fills the field with the current name with the cursor at its end, and keeps tvNum equal
 * to the field's character count as the user types. Tapping save passes the trimmed text to the
 * presenter's onInput; back just finishes.
 */
package com.velrania.teacher.module.msg.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.message.view.GroupInitView;
import com.velrania.teacher.message.view.InputListener;
import com.velrania.teacher.msg.presenter.GroupNameChangePresenter;

public class MsgGroupChangeNameActivity extends XybActivity implements GroupInitView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_num)
    TextView tvNum;

    private InputListener presenter;

    @Override
    public void init(String groupName) {
        tvTitle.setText("群组名称");
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        etName.setText(groupName);
        // The cursor goes after the last character; for "Math" both the selection and the counter
        // are 4.
        etName.setSelection(groupName.length());
        tvNum.setText(String.valueOf(groupName.length()));

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count includes spaces, while the saved value is trimmed, so "  ab " shows 5
                // but sends "ab".
                int textLength = s.length();
                tvNum.setText(String.valueOf(textLength));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_group_change_name);
        ButterKnife.bind(this);

        presenter = new GroupNameChangePresenter(this, this);
    }

    @OnClick({R.id.lly_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.tv_right:
                // Trimming happens only here, at save time; the field itself keeps the spaces.
                presenter.onInput(etName.getText().toString().trim());
                break;
        }
    }
}
