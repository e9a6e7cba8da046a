/*
 * A small serializable event that carries only an int type, with two type constants; both adapters
 * post the add type under the "CONSTACT_EVENT" key after a successful follow request.
 */
package com.velrania.user.module.contact.entity;

import java.io.Serializable;

public class ConstactEvent implements Serializable {

    public static final int EVENT_TYPE_ADD = 1;
    public static final int EVENT_TYPE_DELETE = 2;

    private int event_type;

    public ConstactEvent(int event_type) {
        this.event_type = event_type;
    }

    public int getEvent_type() {
        return event_type;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }
}
