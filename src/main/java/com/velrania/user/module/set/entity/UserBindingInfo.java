/*
 * Serializable pair of strings, binding_mobile and binding_email, each exposed through a plain
 * getter and setter that store values as given, with no checks.
 */
package com.velrania.user.module.set.entity;

import java.io.Serializable;

/**
 * 类描述：邮箱和手机绑定信息
 */

public class UserBindingInfo implements Serializable {
    private String binding_mobile;
    private String binding_email;

    public String getBinding_mobile() {
        return binding_mobile;
    }

    public void setBinding_mobile(String binding_mobile) {
        this.binding_mobile = binding_mobile;
    }

    public String getBinding_email() {
        return binding_email;
    }

    public void setBinding_email(String binding_email) {
        this.binding_email = binding_email;
    }


}
