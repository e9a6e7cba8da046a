/*
 * Checkable input that reports text edits, so watchers can re-run isAuth.
 */
package com.dorvabex.base.input;

import android.text.TextWatcher;

import com.dorvabex.base.interfaces.AuthCheckable;

/**
 * 可校验的输入框：内容变化时通知监听者重新校验。
 */
public interface EditInput extends AuthCheckable {

    void addTextChangedListener(TextWatcher watcher);
}
