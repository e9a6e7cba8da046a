/*
 * Keeps a list of AuthCheckable conditions and a set of EditInput fields it already watches.
 * checkState walks the list, and applyState switches text colour, background and clickability.
 * Every bind or set method replaces the condition list through setChecks, which attaches the
 * shared watcher to each new EditInput and checks again at once. Nothing changes on screen until
 * setStyle has run, so setStyle and binding can come in either order, and whichever runs last
 * applies the current state.
 */
package com.dorvabex.weight;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;

import com.dorvabex.base.check.InputChecker;
import com.dorvabex.base.input.EditInput;
import com.dorvabex.base.interfaces.AuthCheckable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 随输入状态变化的按钮：绑定的条件全部满足（isAuth）时用“可用”样式并可点，否则用“不可用”样式。
 * 绑定的输入框内容变化时自动重新检查；其他条件变化后由调用方调用 checkState。
 */
public class ButtonForEdit extends Button {
    /**
     * Current conditions; replaced wholesale by each bind call and cleared by reset.
     */
    private final List<AuthCheckable> checks = new ArrayList<>();
    /** 已挂上监听的输入框，同一个输入框只挂一次 */
    private final Set<EditInput> watchedInputs = new HashSet<>();
    /**
     * One watcher instance shared by all inputs, so a text change in any watched field rechecks
     * every condition.
     */
    private final TextWatcher checkWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkState();
        }
    };

    /**
     * false until setStyle runs; applyState does nothing before that, so the button keeps its
     * layout look.
     */
    private boolean styled;
    private int textColor;
    private int backgroundRes;
    private int uncheckedTextColor;
    private int uncheckedBackgroundRes;
    /**
     * When true the button stays clickable while conditions fail, so its click handler can tell
     * the user what is missing.
     */
    private boolean uncheckedClickable;

    public ButtonForEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindCheckables(AuthCheckable... checkables) {
        setChecks(Arrays.asList(checkables));
    }

    public void bindEditTexts(EditInput... inputs) {
        setChecks(Arrays.asList(inputs));
    }

    public void setEditTexts(EditInput... inputs) {
        setChecks(Arrays.asList(inputs));
    }

    public void setEditInputs(EditInput... inputs) {
        setChecks(Arrays.asList(inputs));
    }

    public void setCheckViews(List<InputChecker> checkViews) {
        setChecks(checkViews);
    }

    /**
     * @param textColor              条件满足时的文字颜色
     * @param backgroundRes          条件满足时的背景
     * @param uncheckedTextColor     条件未满足时的文字颜色
     * @param uncheckedBackgroundRes 条件未满足时的背景
     * @param uncheckedClickable     条件未满足时是否仍可点（由点击事件自己提示）
     */
    public void setStyle(int textColor, int backgroundRes, int uncheckedTextColor, int uncheckedBackgroundRes, boolean uncheckedClickable) {
        this.textColor = textColor;
        this.backgroundRes = backgroundRes;
        this.uncheckedTextColor = uncheckedTextColor;
        this.uncheckedBackgroundRes = uncheckedBackgroundRes;
        this.uncheckedClickable = uncheckedClickable;
        styled = true;
        checkState();
    }

    public void setStateStyle(int textColor, int backgroundRes, int uncheckedTextColor, int uncheckedBackgroundRes, boolean uncheckedClickable) {
        setStyle(textColor, backgroundRes, uncheckedTextColor, uncheckedBackgroundRes, uncheckedClickable);
    }

    /**
     * 去掉所有条件，回到未满足的样式，等待重新绑定。
     */
    public void reset() {
        // watchedInputs is not cleared, so binding the same input again later does not attach a
        // second watcher.
        checks.clear();
        applyState(false);
    }

    /**
     * 重新检查所有条件并更新样式。
     */
    public void checkState() {
        // An empty list passes, and the loop stops at the first condition whose isAuth is false.
        boolean passed = true;
        for (AuthCheckable check : checks) {
            if (!check.isAuth()) {
                passed = false;
                break;
            }
        }
        applyState(passed);
    }

    private void setChecks(List<? extends AuthCheckable> newChecks) {
        checks.clear();
        checks.addAll(newChecks);
        for (AuthCheckable check : newChecks) {
            // Set.add returns false for an input that is already watched, so rebinding the same
            // fields never stacks watchers.
            if (check instanceof EditInput && watchedInputs.add((EditInput) check)) {
                ((EditInput) check).addTextChangedListener(checkWatcher);
            }
        }
        checkState();
    }

    private void applyState(boolean passed) {
        if (!styled) {
            return;
        }
        setTextColor(passed ? textColor : uncheckedTextColor);
        setBackgroundResource(passed ? backgroundRes : uncheckedBackgroundRes);
        // Example: conditions fail and uncheckedClickable is false, so the button shows the
        // unchecked colours and is not clickable; isEnabled is left untouched.
        setClickable(passed || uncheckedClickable);
    }
}
