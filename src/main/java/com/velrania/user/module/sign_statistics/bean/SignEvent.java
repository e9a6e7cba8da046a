/*
 * Event object that carries a single int type code; the only named code is the change event, 1.
 */
package com.velrania.user.module.sign_statistics.bean;

import java.io.Serializable;

public class SignEvent implements Serializable{
    public static final int EVENT_TYPE_ChANGE = 1;
    private int event_type;

    /**
     * The type is set at construction and can also be replaced later through the setter.
     */
    public SignEvent(int event_type) {
        this.event_type = event_type;
    }

    public int getEvent_type() {
        return event_type;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }
}
