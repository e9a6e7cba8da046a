/*
 * Wraps an inflated EditText and a code button. Text access and watchers go to the EditText, and
 * isAuth reports whether it is filled. The button's state moves through showSending,
 * startCountDown and getNetCodeError. Every change goes through setCodeEnabled, so the enabled
 * flag and the colour always change together. The counting flag and the single countDownTimer are
 * shared between these methods. A new start, an error or detaching from the window cancels the
 * running timer.
 */
package com.dorvabex.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvabex.base.check.InputChecker;
import com.dorvabex.base.input.EditInput;
import com.velrania.teacher.R;

/**
 * 输入框：内容去掉首尾空白后非空即视为已填写；可带“获取验证码”按钮，发送中和倒计时期间按钮不可点。
 * 布局里的 android:hint、android:inputType 交给内部的 EditText。
 */
public class DorvabexEditText extends LinearLayout implements EditInput, InputChecker {
    /**
     * The order sets the indices read in the constructor: index 0 is the hint and index 1 is the
     * inputType.
     */
    private static final int[] ATTRS = {android.R.attr.hint, android.R.attr.inputType};
    private static final int CODE_ENABLED_COLOR = Color.parseColor("#1E82D2");
    private static final int CODE_DISABLED_COLOR = Color.parseColor("#B8B8B8");

    private final EditText editText;
    private final TextView codeView;
    /**
     * setCountDown changes these defaults for the next startCountDown only. A timer that is
     * already running keeps the values it was created with.
     */
    private long countDownMillis = 60 * 1000;
    private long countDownInterval = 1000;
    private CountDownTimer countDownTimer;
    /**
     * True from startCountDown until onFinish or getNetCodeError. While it is set, setClicable
     * cannot change the button.
     */
    private boolean counting;

    public DorvabexEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_dorvabex_edit_text, this, true);
        editText = findViewById(R.id.et);
        codeView = findViewById(R.id.tv_code);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        editText.setHint(a.getText(0));
        // The inputType is changed only when the layout sets it, so the EditText otherwise keeps
        // the type from its own layout.
        if (a.hasValue(1)) {
            editText.setInputType(a.getInt(1, InputType.TYPE_CLASS_TEXT));
        }
        a.recycle();
    }

    public EditText getEditText() {
        return editText;
    }

    public Editable getText() {
        return editText.getText();
    }

    /**
     * 去掉首尾空白后的内容。
     */
    public String getEditTextContent() {
        // For example, "  ab " gives "ab", and text made only of whitespace gives "", which makes
        // isAuth false.
        return editText.getText().toString().trim();
    }

    public void setEditTextContent(String content) {
        editText.setText(content);
        refresh();
    }

    /**
     * 直接改过 EditText 的内容后调用：光标移到末尾。
     */
    public void refresh() {
        // setText leaves the cursor at the start. This moves it to the end, for example to 3 for
        // "abc".
        editText.setSelection(editText.length());
    }

    public void requestEditFocus() {
        editText.requestFocus();
        refresh();
    }

    public void setMaxEms(int maxEms) {
        editText.setMaxEms(maxEms);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    @Override
    public boolean isAuth() {
        return getEditTextContent().length() > 0;
    }

    /**
     * 设置“获取验证码”的点击事件，同时显示该按钮。
     */
    public void setGetCodeOnClickListener(View.OnClickListener listener) {
        codeView.setVisibility(View.VISIBLE);
        codeView.setOnClickListener(listener);
    }

    /**
     * 验证码按钮是否可点；倒计时期间不受影响。
     */
    public void setClicable(boolean clickable) {
        // showSending does not set counting, so a later setClicable(true) can enable the button
        // again while it shows "sending".
        if (!counting) {
            setCodeEnabled(clickable);
        }
    }

    /**
     * 请求已发出、尚无结果：按钮显示“发送中...”且不可点。
     */
    public void showSending() {
        codeView.setText(R.string.dorvabex_code_sending);
        setCodeEnabled(false);
    }

    public void setCountDown(long millisInFuture, long countDownInterval) {
        this.countDownMillis = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public void startCountDown() {
        startCountDown(getContext().getString(R.string.dorvabex_code_retry));
    }

    /**
     * 开始倒计时，按钮显示剩余秒数且不可点；结束后显示 finishText 并恢复可点。
     */
    public void startCountDown(final String finishText) {
        // Cancels the old timer so that two timers never write to the label at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        counting = true;
        setCodeEnabled(false);
        countDownTimer = new CountDownTimer(countDownMillis, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the seconds up. For example, 59001 ms shows 60 and 500 ms shows 1, so the
                // label never shows 0 before onFinish runs.
                codeView.setText(getContext().getString(R.string.dorvabex_code_count_down, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                counting = false;
                codeView.setText(finishText);
                setCodeEnabled(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticks once the view leaves the window, so they no longer update a detached
        // view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 验证码没发出去（网络错误或服务端拒绝）：停止倒计时，按钮恢复为“重新获取”且可点。
     */
    public void getNetCodeError() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Clears counting so setClicable can change the button again after an error.
        counting = false;
        codeView.setText(R.string.dorvabex_code_retry);
        setCodeEnabled(true);
    }

    private void setCodeEnabled(boolean enabled) {
        codeView.setEnabled(enabled);
        codeView.setTextColor(enabled ? CODE_ENABLED_COLOR : CODE_DISABLED_COLOR);
    }
}
