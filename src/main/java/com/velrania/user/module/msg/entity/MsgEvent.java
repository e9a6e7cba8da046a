/*
 * Carries a single int event code; EVENT_TYPE_ChANGE (1) is the only code defined here, and the
 * setter allows changing it later.
 */
package com.velrania.user.module.msg.entity;

import java.io.Serializable;

public class MsgEvent implements Serializable {
    /** 数据改变 **/
    public static final int EVENT_TYPE_ChANGE = 1;
    private int event_type;

    public MsgEvent(int event_type) {
        this.event_type = event_type;
    }

    public int getEvent_type() {
        return event_type;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }
}
