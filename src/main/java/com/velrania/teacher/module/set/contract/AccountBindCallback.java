/*
 * Receives the stages of binding a school account, each keyed by schoolId and userName: a code
 * with its input field, applicant contact details, or a CheckAccountBean result.
 */
package com.velrania.teacher.module.set.contract;

import com.dorvabex.weight.DorvabexEditText;
import com.velrania.teacher.module.set.entity.CheckAccountBean;

public interface AccountBindCallback {
    void showBindVerify(String schoolId, String userName, DorvabexEditText codeInput, String code);

    void showBindForm(String schoolId, String userName, String applyName, String name, String phone, String email);

    void showBindResult(String schoolId, String userName, CheckAccountBean bean);
}
