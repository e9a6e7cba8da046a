/*
 * Has the same shape as CodeInputView for email: it gets the email input field itself, and both
 * outcomes carry a code string.
 */
package com.velrania.teacher.module.set.contract;

import com.dorvabex.weight.DorvabexEditText;

public interface EmailCodeView {
    void showEmailInput(DorvabexEditText emailInput, String code);

    void showEmailError(String msg, String code);
}
