package com.velrania.teacher.module.set.contract;

import com.dorvabex.weight.DorvabexEditText;

/**
 * Implementers receive the DorvabexEditText itself and can update that field directly.
 */
public interface CodeInputView {
    void showCodeInput(DorvabexEditText codeInput, String code);

    void showCodeError(String msg, String code);
}
