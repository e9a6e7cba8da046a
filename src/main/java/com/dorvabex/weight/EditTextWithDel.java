/*
 * Adds clear behaviour to the parent's iv_del view, which comes from the layout the parent
 * inflates.
 */
package com.dorvabex.weight;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.velrania.teacher.R;

/**
 * 带清除按钮的输入框：有内容时显示清除按钮，点击清空内容。
 */
public class EditTextWithDel extends DorvabexEditText {

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        final View delView = findViewById(R.id.iv_del);
        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEditText().setText("");
            }
        });
        // The watcher runs after every change, including the setText("") from the clear button, so
        // clearing also hides the button. Before the first change, the button keeps the visibility
        // set in the layout.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                delView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
