/*
 * Receives the logged-in user with the encrypted password, and also tags login requests.
 */
package com.velrania.teacher.login.view;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.login.entity.User;

public interface LoginView extends RequestTag {

    void onSuccessResult(User data, String encryPassword);
}
