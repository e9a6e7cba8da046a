/*
 * A Serializable event that carries one int type. The constants give 1 for login and 2 for logout,
 * but the constructor and setter accept any int.
 */
package com.velrania.user.module.login.entity;

import java.io.Serializable;

public class LoginEvent implements Serializable {
    public static final int EVENT_TYPE_LOGIN = 1;
    public static final int EVENT_TYPE_LOGOUT = 2;
    private int event_type;
    public LoginEvent(int event_type) {
        this.event_type = event_type;
    }

    public int getEvent_type() {
        return event_type;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }
}
