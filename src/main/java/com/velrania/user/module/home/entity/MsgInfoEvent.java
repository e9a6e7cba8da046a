/*
 * An event object that pairs an integer event type with a DbMsgInfo record. The constructor fills
 * both fields, and either can be replaced later through its setter.
 */
package com.velrania.user.module.home.entity;

import com.velrania.user.db.bean.DbMsgInfo;

import java.io.Serializable;

public class MsgInfoEvent implements Serializable {

    /**
     * The only event-type constant declared here. Nothing stops the constructor or setEvent_type
     * from accepting any other int.
     */
    public static final int EVENT_TYPE_ADD = 1;

    private DbMsgInfo msgInfo;

    public DbMsgInfo getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(DbMsgInfo msgInfo) {
        this.msgInfo = msgInfo;
    }

    public MsgInfoEvent(int event_type, DbMsgInfo msgInfo) {
        this.event_type = event_type;
        this.msgInfo = msgInfo;
    }

    /**
     * This field is declared below the constructor but has no initializer. The value assigned in
     * the constructor is therefore the one that stays.
     */
    private int event_type;

    public int getEvent_type() {
        return event_type;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }
}
