/*
 * showStudentDetail receives the picked Id8NameVO alongside its separate string fields;
 * showPasswordInput receives the account-id input field itself with a message and a code.
 */
package com.velrania.teacher.module.set.contract;

import com.dorvabex.weight.DorvabexEditText;
import com.velrania.teacher.module.common.entity.Id8NameVO;

public interface StudentDetailCallback {
    void showStudentDetail(Id8NameVO student, String uid, String name, String code, String phone, String email, String idNo, String accName);

    void showPasswordInput(DorvabexEditText accIdInput, String msg, String code);
}
