/*
 * Has the same parameter lists as AccountBindCallback, with the result method first: a
 * CheckAccountBean, a code with its input field, or applicant contact details, each keyed by
 * schoolId and userName.
 */
package com.velrania.teacher.module.set.contract;

import com.dorvabex.weight.DorvabexEditText;
import com.velrania.teacher.module.set.entity.CheckAccountBean;

public interface AccountCheckCallback {
    void showAccountResult(String schoolId, String userName, CheckAccountBean account);

    void showVerifyInput(String schoolId, String userName, DorvabexEditText codeInput, String code);

    void showBindInput(String schoolId, String userName, String applyName, String name, String phone, String email);

}
