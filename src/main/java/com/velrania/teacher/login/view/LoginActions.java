/*
 * Actions the login screen can request; a school must be set before login can proceed.
 */
package com.velrania.teacher.login.view;

import android.content.Context;

import com.velrania.teacher.module.common.entity.Id8NameVO;

public interface LoginActions {

    void openForgetPassword(String userName);

    void openSchoolList();

    void login(Context context, String user, String pwd);

    void setSelectedSchool(Id8NameVO objBySelect);
}
